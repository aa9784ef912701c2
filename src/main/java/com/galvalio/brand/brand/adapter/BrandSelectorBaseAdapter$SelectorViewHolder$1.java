/*
 * Click listener for one selector row. A click hands the row's name, id and position to the
 * adapter's listener, then moves the selected style from the previously selected view to this one.
 * onClick wraps the work in trace enter and exit calls and passes a join point, with this listener
 * and the view, to the event dispatcher as an ItemClickTask.
 */
package com.galvalio.brand.brand.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandSelectorBaseAdapter$SelectorViewHolder$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart;
  /**
   * Both references are fixed at construction: the holder supplies the row data, and the adapter
   * holds the selection state shared by all rows.
   */
  final BrandSelectorBaseAdapter.SelectorViewHolder holder;
  final BrandSelectorBaseAdapter adapter;
  
  static
  {
    // The static part is built once, when the class loads, and is reused for every click's join
    // point.
    initStaticPart();
  }
  
  BrandSelectorBaseAdapter$SelectorViewHolder$1(BrandSelectorBaseAdapter.SelectorViewHolder holder, BrandSelectorBaseAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("BrandSelectorListViewAdapter.java", BrandSelectorBaseAdapter$SelectorViewHolder$1.class);
    
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.adapter.BrandSelectorListViewAdapter$MyViewHolder$1", "android.view.View", "view", "", "void"), 150);
  }
  
  // Click body, run by the event dispatcher around the join point
  static final void onClickAdvice(BrandSelectorBaseAdapter$SelectorViewHolder$1 clickListener, View view, JoinPoint joinPoint)
  {
    // The listener runs before the selection state changes, so during the callback
    // selectedPosition still holds the previous row. setOnItemSelectedListener must have been
    // called before any click.
    clickListener.adapter.listener.onItemSelected(clickListener.holder.nameView.getText().toString(), clickListener.holder.itemId, clickListener.holder.position);
    if (clickListener.adapter.selectedView != null) {
      clickListener.adapter.applyUnselectedStyle(clickListener.adapter.selectedView);
    }
    clickListener.adapter.selectedView = view;
    clickListener.adapter.applySelectedStyle(view);
    clickListener.adapter.selectedPosition = clickListener.holder.position;
  }
  
  public void onClick(View view)
  {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);EventDispatcher.getInstance().aroundClick(new ItemClickTask(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable thrown) {
      // When aroundClick throws, the throwable is passed on unchanged and the exit trace call is
      // skipped.
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
