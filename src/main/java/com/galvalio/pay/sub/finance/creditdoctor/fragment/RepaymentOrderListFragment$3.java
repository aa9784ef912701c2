/*
 * Opens the order detail screen when a repayment row is tapped. onClick wraps the call in a
 * RepaymentOrderClickClosure holding [listener, view, joinPoint] and passes it to
 * EventDispatcher.aroundClick. The closure's run calls handleOrderClick, which takes the row's
 * model from the view tag.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RepaymentOrderListFragment$3
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final RepaymentOrderListFragment fragment;

  static
  {
    Factory factory = new Factory("RepaymentOrderListFragment.java", RepaymentOrderListFragment$3.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentOrderListFragment$3", "android.view.View", "view", "", "void"), 184);
  }
  
  RepaymentOrderListFragment$3(RepaymentOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  static final void handleOrderClick(RepaymentOrderListFragment$3 listener, View view, JoinPoint joinPoint)
  {
    // The row view's tag must be a WaitRepayListModel, or the cast throws ClassCastException. A
    // view with no tag is ignored below.
    RepaymentModel.Data.WaitRepayListModel repaymentBean = (RepaymentModel.Data.WaitRepayListModel) view.getTag();
    if (repaymentBean != null)
    {
      // Only the tapped row's trade id and account number go to the detail screen, which opens
      // with the outer fragment's context.
      CreditDoctorNavHolder.nav.gotoOrderDetail(listener.fragment.getContext(), repaymentBean.getTradeId(), repaymentBean.getTxnAcctNo());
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
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      dispatcher.aroundClick(new RepaymentOrderClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows the Throwable as is, with no wrapping. The erased cast to T lets checked exceptions
   * through.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
