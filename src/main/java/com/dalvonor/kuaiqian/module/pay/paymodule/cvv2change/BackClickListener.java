package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the back icon. The action itself runs in runBackAction, reached through
 * BackClickClosure.
 */
@NBSInstrumented
class BackClickListener
  implements View.OnClickListener
{
  /**
   * Built once when the class loads. Each click builds its own join point from it.
   */
  private static JoinPoint.StaticPart onClickJoinPoint;
  final CVV2ChangeFragment fragment;
  
  static
  {
    initJoinPoint();
  }
  
  BackClickListener(CVV2ChangeFragment paramCVV2ChangeFragment)
  {
    this.fragment = paramCVV2ChangeFragment;
  }
  
  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("CVV2ChangeFragment.java", BackClickListener.class);
    onClickJoinPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change.CVV2ChangeFragment$1", "android.view.View", "view", "", "void"), 114);
  }
  
  /**
   * Called only from BackClickClosure.run. Invokes onConfirm on the host when a callback is
   * attached and does nothing otherwise.
   */
  static final void runBackAction(BackClickListener listener, View paramView, JoinPoint paramJoinPoint)
  {
    if (listener.fragment.callback != null) {
      listener.fragment.callback.onConfirm();
    }
  }
  
  // The click is routed through the event dispatcher as an around-closure.
  @Override
  public void onClick(View paramView)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(paramView, this);
      JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
      // BackClickClosure.run reads the listener, view and join point from indices 0, 1 and 2, so
      // this order must stay.
      Object[] localObject = new Object[3];
      localObject[0] = this;
      localObject[1] = paramView;
      localObject[2] = localJoinPoint;
      EventDispatcher.getInstance().aroundClick(new BackClickClosure(localObject).linkClosureAndJoinPoint(69648));
      // Skipped when dispatch throws, so the trace exit is not recorded for a failed click.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable localThrowable)
    {
      throw throwUnchecked(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
