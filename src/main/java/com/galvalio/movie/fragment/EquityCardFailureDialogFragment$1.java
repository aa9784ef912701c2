/*
 * Click listener for an equity card failure dialog that dismisses the dialog while reporting each
 * click to tracing and event hooks. onClick brackets its work with NBSEventTraceEngine enter and
 * exit calls, builds a JoinPoint from the static part made once at class load, and passes
 * EventDispatcher.aroundClick a closure that carries this listener, the view and that join point.
 * dismissOnClick holds the dismissal itself.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EquityCardFailureDialogFragment$1
  implements View.OnClickListener
{
  /**
   * Built once in the static initializer and shared by every instance; it describes the onClick
   * method signature.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  final EquityCardFailureDialogFragment dialogFragment;

  static
  {
    initJoinPoint();
  }
  
  EquityCardFailureDialogFragment$1(EquityCardFailureDialogFragment fragment)
  {
    dialogFragment = fragment;
  }
  
  static final void dismissOnClick(EquityCardFailureDialogFragment$1 listener, View view, JoinPoint point)
  {
    // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
    listener.dialogFragment.dismissAllowingStateLoss();
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("EquityCardFailureDialogFragment.java", EquityCardFailureDialogFragment$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.EquityCardFailureDialogFragment$1", "android.view.View", "v", "", "void"), 68);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      // Join point for this particular click: the listener is both this and the target, and the
      // clicked view is the argument.
      JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
      EventDispatcher.getInstance().aroundClick(new EquityCardFailureClickAction(new Object[] { this, view, clickPoint }).linkClosureAndJoinPoint(69648));
      // If aroundClick throws, the exit call is skipped and the throwable propagates.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      // Any throwable, including checked ones, is rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable leaves with no throws
    // clause; the return type exists only so callers can write throw.
    throw (T) thrown;
  }
}
