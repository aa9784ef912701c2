/*
 * Handles a click on the header's sort tab and routes it through an AspectJ join point and
 * EventDispatcher.aroundClick, just like the category tab's listener. Its body runs three steps in
 * order. It logs a sort-order statistic through loadGoodsList, tells the header's listener the
 * sort tab's option type, and highlights the sort tab.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsHeaderView$2
  implements View.OnClickListener
{
  /**
   * Built once per class load and reused for every click on the sort tab.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final GoodsHeaderView headerView;

  static
  {
    initJoinPoint();
  }

  GoodsHeaderView$2(GoodsHeaderView headerView)
  {
    this.headerView = headerView;
  }

  private static void initJoinPoint()
  {
    Factory factory = new Factory("GoodsHeaderView.java", GoodsHeaderView$2.class);
    // The join point names this class's onClick(View v) with a void return.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderView$2", "android.view.View", "v", "", "void"), 80);
  }

  // Original click body, run through the event dispatcher's around advice
  static final void onClickAdvice(GoodsHeaderView$2 listener, View view, JoinPoint joinPoint)
  {
    // The statistic is logged before the listener runs, so it records the page index the filter
    // held before any listener reaction.
    listener.headerView.loadGoodsList();
    if (listener.headerView.onClickItemListener != null)
      listener.headerView.onClickItemListener.onOptionItemClick(listener.headerView.sortItem.getType());
    // Runs whether or not a listener is set, so the highlight always moves to the sort tab.
    listener.headerView.setItemSelected(listener.headerView.sortItem);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Ordered to match onClickAdvice's parameters: listener, clicked view, join point.
      Object[] args = {this, view, joinPoint};
      dispatcher.aroundClick(new GoodsHeaderView2Invoker(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Throws the caught Throwable as is, with no wrapping, even when it is checked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
