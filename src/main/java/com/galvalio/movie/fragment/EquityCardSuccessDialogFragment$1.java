/*
 * Click listener for an equity card success dialog that closes the dialog and reports the card id
 * to the dialog's callback. Each click is bracketed by NBSEventTraceEngine enter and exit calls
 * and passed to EventDispatcher.aroundClick as a closure holding this listener, the view and a
 * JoinPoint built from the static part created at class load. dismissAndCallback holds the
 * dismissal and the callback call.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EquityCardSuccessDialogFragment$1
  implements View.OnClickListener
{
  /**
   * Created once by the static initializer for the onClick signature and shared by all instances.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  final EquityCardSuccessDialogFragment dialogFragment;

  static
  {
    initJoinPoint();
  }
  
  EquityCardSuccessDialogFragment$1(EquityCardSuccessDialogFragment fragment)
  {
    dialogFragment = fragment;
  }
  
  static final void dismissAndCallback(EquityCardSuccessDialogFragment$1 listener, View view, JoinPoint point)
  {
    // Dismissal comes first, so the callback runs after the dialog is already closing;
    // dismissAllowingStateLoss does not throw after the state has been saved.
    listener.dialogFragment.dismissAllowingStateLoss();
    // The callback is optional; with none set, the dialog only closes.
    if (listener.dialogFragment.callback != null) {
      listener.dialogFragment.callback.onClose(listener.dialogFragment.cardId);
    }
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("EquityCardSuccessDialogFragment.java", EquityCardSuccessDialogFragment$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.EquityCardSuccessDialogFragment$1", "android.view.View", "v", "", "void"), 79);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      // The per-click join point uses the listener as this and as the target, with the view as its
      // argument.
      JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
      EventDispatcher.getInstance().aroundClick(new EquityCardSuccessClickAction(new Object[] { this, view, clickPoint }).linkClosureAndJoinPoint(69648));
      // Skipped if aroundClick throws.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      // Checked and unchecked throwables alike leave onClick unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Erasure makes this unchecked cast a no-op, so the original throwable is thrown without a
    // throws clause.
    throw (T) thrown;
  }
}
