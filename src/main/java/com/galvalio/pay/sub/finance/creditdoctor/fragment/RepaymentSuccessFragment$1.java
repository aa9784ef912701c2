/*
 * Finishes the host activity when the title bar's complete button is tapped. onClick traces the
 * tap and builds a JoinPoint from the static part shared by all instances. It then passes a
 * RepaymentSuccessClickHandler built from [listener, view, joinPoint] to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RepaymentSuccessFragment$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final RepaymentSuccessFragment fragment;

  static
  {
    Factory factory = new Factory("RepaymentSuccessFragment.java", RepaymentSuccessFragment$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentSuccessFragment$1", "android.view.View", "v", "", "void"), 77);
  }
  
  RepaymentSuccessFragment$1(RepaymentSuccessFragment fragment)
  {
    this.fragment = fragment;
  }

  static final void handleCompleteClick(RepaymentSuccessFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // Finishing the activity also destroys RepaymentSuccessFragment, whose onDestroy then sends
    // the refresh broadcast.
    listener.fragment.getActivity().finish();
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
      dispatcher.aroundClick(new RepaymentSuccessClickHandler(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows the Throwable unchanged. The erased cast lets checked exceptions through without
   * wrapping.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
