/*
 * Handles taps on the fragment's cancel button. Each tap packs the listener, the view and a
 * per-click join point into a CancelClickClosure and hands it to the shared EventDispatcher, so
 * runCancelAction runs only when that closure's run is invoked. The join point's static part is
 * built once at class load and shared by all instances. The action calls onPayStart on the
 * fragment's PayViewCallback.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener
  implements View.OnClickListener
{
  /**
   * Set once by the static initializer; onClick builds each click's JoinPoint from it.
   */
  private static JoinPoint.StaticPart onClickJoinPoint;
  final CVV2ChangeFragment fragment;
  
  static
  {
    initJoinPoint();
  }
  
  CancelClickListener(CVV2ChangeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("CVV2ChangeFragment.java", CancelClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change.CVV2ChangeFragment$3", "android.view.View", "v", "", "void"), 146);
  }
  
  static final void runCancelAction(CancelClickListener listener, View view, JoinPoint joinPoint)
  {
    // callback is null when the host activity does not implement PayViewCallback, and the tap then
    // does nothing.
    if (listener.fragment.callback != null) {
      listener.fragment.callback.onPayStart();
    }
  }
  
  // The click is routed through the event dispatcher as an around-closure.
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      // Slot order must match CancelClickClosure.run, which casts slot 0 to the listener, 1 to the
      // View and 2 to the JoinPoint.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      EventDispatcher.getInstance().aroundClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // If anything above throws, onClickEventExit is skipped and the throwable is rethrown
      // unchanged.
      throw throwUnchecked(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T
  {
    // T is inferred as RuntimeException at the call and the cast is erased, so checked throwables
    // pass through undeclared; nothing is ever returned.
    throw (T) thrown;
  }
}
