/*
 * Click listener for the withdraw result screen's finish button. onClick records trace enter and
 * exit and builds a join point from the static part created once when the class loads. It then
 * passes the listener, view and join point to the event dispatcher through a click invoker.
 * onClickBody closes the host activity.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketWithdrawResultFragment$1
  implements View.OnClickListener
{
  /**
   * Created in the static block and shared by all clicks.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  /**
   * The result fragment whose activity onClickBody finishes.
   */
  final PocketWithdrawResultFragment fragment;

  static
  {
    initJoinPoints();
  }

  PocketWithdrawResultFragment$1(PocketWithdrawResultFragment fragment)
  {
    this.fragment = fragment;
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("PocketWithdrawResultFragment.java", PocketWithdrawResultFragment$1.class);
    // Names this class's onClick taking a View and returning void.
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawResultFragment$1", "android.view.View", "v", "", "void"), 100);
  }

  static final void onClickBody(PocketWithdrawResultFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // Finishes only while the fragment is attached and has an activity.
    if ((listener.fragment.getActivity() == null) || (!listener.fragment.isAdded()))
      return;
    listener.fragment.getActivity().finish();
  }

  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    try
    {
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Order matches onClickBody's parameters: listener, view, join point.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      PocketWithdrawResultClickInvoker clickinvoker = new PocketWithdrawResultClickInvoker(args);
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
