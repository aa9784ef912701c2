/*
 * Click listener for the withdraw confirm button, wired like the bank-row listener. onClick wraps
 * the click in trace enter and exit calls, builds a join point from the static part set up once,
 * and passes the listener, view and join point to the event dispatcher. onClickBody starts the
 * next step for the selected card. Banks matched by isSupportedBank go to the verify screen with
 * the typed amount, and all others go to the pay-password prompt.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketWithdrawFragment$3
  implements View.OnClickListener
{
  /**
   * Created by initJoinPoints when the class loads and shared by all clicks.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final PocketWithdrawFragment fragment;

  static
  {
    initJoinPoints();
  }

  PocketWithdrawFragment$3(PocketWithdrawFragment fragment)
  {
    this.fragment = fragment;
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("PocketWithdrawFragment.java", PocketWithdrawFragment$3.class);
    // Names this class's onClick taking a View and returning void.
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawFragment$3", "android.view.View", "v", "", "void"), 166);
  }

  static final void onClickBody(PocketWithdrawFragment$3 listener, View view, JoinPoint joinPoint)
  {
    // With no card selected the click is ignored.
    if (listener.fragment.selectedCard != null)
    {
      // isSupportedBank calls equals on the bank name, so the selected card needs a non-null name
      // here.
      if (listener.fragment.isSupportedBank(listener.fragment.selectedCard.getBankName()))
        listener.fragment.openVerify(view.getContext(), listener.fragment.selectedCard);
      else
        listener.fragment.requestPayPassword();
    }
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    try
    {
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Same order as onClickBody's parameters: listener, view, join point.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      PocketWithdrawThirdClickInvoker clickinvoker = new PocketWithdrawThirdClickInvoker(args);
      dispatcher.aroundClick(clickinvoker.linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
      return;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
