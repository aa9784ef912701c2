/*
 * Click listener whose action records the MOVIE_HOME_TICKETCLOSE stat event and then dismisses its
 * MovieWantRemindDialogFragment, allowing state loss. onClick only packages the click: it calls
 * NBS trace enter and exit and makes a JoinPoint from the static part shared by all instances.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is the close button: the click body runs inside EventDispatcher.aroundClick through
 * MovieWantRemindCloseAction, which calls onClickBody.
 */
@NBSInstrumented
class MovieWantRemindDialogFragment$1 implements View.OnClickListener
{
  
    /**
     * Set by the static initializer before any instance can handle a click, and reused by every
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
  
  final MovieWantRemindDialogFragment fragment;
  
  static
  {
    initJoinPoints();
  }
  
  MovieWantRemindDialogFragment$1(MovieWantRemindDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("MovieWantRemindDialogFragment.java", MovieWantRemindDialogFragment$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieWantRemindDialogFragment$1", "android.view.View", "v", "", "void"), 85);
  }
  
  static final void onClickBody(MovieWantRemindDialogFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // The stat is recorded before the dialog is dismissed.
    MovieStatHelper.trackRawEventId("MOVIE_HOME_TICKETCLOSE");
    listener.fragment.dismissAllowingStateLoss();
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Slots 0, 1 and 2 hold this listener, the view and the join point, matching the casts in
      // MovieWantRemindCloseAction.run.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      Object[] state = args;
      dispatcher.aroundClick(new MovieWantRemindCloseAction(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * T is inferred as RuntimeException, so the cast rethrows any Throwable, checked or not,
   * unchanged and without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
