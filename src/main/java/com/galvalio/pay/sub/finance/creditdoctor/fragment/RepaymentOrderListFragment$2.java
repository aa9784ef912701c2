/*
 * Handles taps on the list fragment's select-all RadioButton. onClick records the tap with
 * NBSEventTraceEngine and builds an AspectJ JoinPoint from the shared static part. It then passes
 * a RepaymentSelectAllClickClosure holding [listener, view, joinPoint] to
 * EventDispatcher.aroundClick. The closure's run calls handleSelectAllClick, which reads the outer
 * fragment's adapter, selectedList and selectAllButton.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepayMentListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RepaymentOrderListFragment$2
  implements View.OnClickListener
{
  /**
   * Set once in the static block and shared by every instance. Factory.makeJP pairs it with this
   * listener and the view on each tap.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final RepaymentOrderListFragment fragment;

  static
  {
    Factory factory = new Factory("RepaymentOrderListFragment.java", RepaymentOrderListFragment$2.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentOrderListFragment$2", "android.view.View", "v", "", "void"), 170);
  }
  
  RepaymentOrderListFragment$2(RepaymentOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  // Selects all items when nothing is selected yet, otherwise clears the selection
  static final void handleSelectAllClick(RepaymentOrderListFragment$2 listener, View view, JoinPoint joinPoint)
  {
    if (listener.fragment.mAdapter != null && !CollectionUtils.isEmpty(listener.fragment.mAdapter.getItems()))
    {
      if (CollectionUtils.isEmpty(listener.fragment.selectedList))
      {
        ((RepayMentListAdapter) listener.fragment.mAdapter).selectAll();
      }
      else
      {
        ((RepayMentListAdapter) listener.fragment.mAdapter).deselectAll();
      }
    }
    else
    {
      // With no adapter or no items, a tap still leaves the RadioButton checked, so it is
      // unchecked here to match the empty selection.
      listener.fragment.selectAllButton.setChecked(false);
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The order this, view, joinPoint must match the casts in
      // RepaymentSelectAllClickClosure.run, or that run throws ClassCastException.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      dispatcher.aroundClick(new RepaymentSelectAllClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Throws the caught Throwable unchanged, whether checked or not, because the cast to T is
   * erased. The RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
