/*
 * Click listener whose action calls submitComment on its SendCommentFragment. onClick does not
 * call that directly. It brackets the dispatch with NBS trace enter and exit calls and makes a
 * JoinPoint from the static part shared by every instance.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is the submit button: the click body runs inside EventDispatcher.aroundClick through
 * SendCommentSubmitAction, which calls onClickBody.
 */
@NBSInstrumented
class SendCommentFragment$2 implements View.OnClickListener
{
  
    /**
     * Built once by the static initializer and reused by every click on any instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
  
  final SendCommentFragment fragment;
  
  static
  {
    initJoinPoints();
  }
  
  SendCommentFragment$2(SendCommentFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("SendCommentFragment.java", SendCommentFragment$2.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.SendCommentFragment$2", "android.view.View", "view", "", "void"), 100);
  }
  
  static final void onClickBody(SendCommentFragment$2 listener, View view, JoinPoint joinPoint)
  {
    // The click only triggers submitComment; this listener does not dismiss the fragment.
    listener.fragment.submitComment();
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Slot order (listener, view, join point) must match the casts in
      // SendCommentSubmitAction.run.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      Object[] state = args;
      dispatcher.aroundClick(new SendCommentSubmitAction(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Because T is inferred as RuntimeException, any Throwable, checked ones included, escapes
   * onClick unchanged through the unchecked cast.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
