/*
 * Click listener whose action dismisses its MovieTwoButtonDialogFragment, allowing state loss, and
 * then calls the dialog listener's onCancel if one is set. onClick never calls onClickBody
 * directly. It records the click for NBS tracing and builds a fresh JoinPoint from the class-wide
 * static part.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click body runs inside EventDispatcher.aroundClick, wrapped in MovieTwoButtonCancelAction,
 * which calls onClickBody.
 */
@NBSInstrumented
class MovieTwoButtonDialogFragment$1 implements View.OnClickListener
{
  
    /**
     * Built once by the static initializer and shared by every instance; each click turns it into
     * a new JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
  
  final MovieTwoButtonDialogFragment fragment;
  
  static
  {
    initJoinPoints();
  }
  
  MovieTwoButtonDialogFragment$1(MovieTwoButtonDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("MovieTwoButtonDialogFragment.java", MovieTwoButtonDialogFragment$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieTwoButtonDialogFragment$1", "android.view.View", "v", "", "void"), 91);
  }
  
  static final void onClickBody(MovieTwoButtonDialogFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // The dialog is dismissed before the callback runs. With no listener, it is only closed.
    listener.fragment.dismissAllowingStateLoss();
    if (listener.fragment.listener != null) {
      listener.fragment.listener.onCancel();
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The slot order (0 listener, 1 view, 2 join point) must match the casts in
      // MovieTwoButtonCancelAction.run.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      Object[] state = args;
      dispatcher.aroundClick(new MovieTwoButtonCancelAction(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * T is inferred as RuntimeException at the call site, so the unchecked cast throws any
   * Throwable, checked ones included, without wrapping; the return type only lets callers write
   * throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
