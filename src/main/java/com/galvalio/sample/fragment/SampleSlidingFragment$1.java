/*
 * Click listener set on each child of SampleSlidingFragment's container. On a click it builds an
 * AspectJ join point for its own onClick and passes EventDispatcher.aroundClick a
 * ToggleChildrenClosure that carries the listener, the view and that join point. Running the
 * closure calls invokeToggleChildren, which toggles every child of the fragment's container.
 * NBSEventTraceEngine click enter and exit calls bracket this work.
 */
package com.galvalio.sample.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SampleSlidingFragment$1
  implements View.OnClickListener
{
  /**
   * Built once in the static initializer and shared by all instances, it describes onClick's
   * method-execution signature.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final SampleSlidingFragment fragment;

  static
  {
    initJoinPointStatics();
  }

  SampleSlidingFragment$1(SampleSlidingFragment fragment)
  {
    this.fragment = fragment;
  }

  private static void initJoinPointStatics()
  {
    Factory factory = new Factory("SampleSlidingFragment.java", SampleSlidingFragment$1.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.sample.fragment.SampleSlidingFragment$1", "android.view.View", "v", "", "void"), 33);
  }

  static final void invokeToggleChildren(SampleSlidingFragment$1 listener, View view, JoinPoint joinPoint)
  {
    listener.fragment.toggleChildren();
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
      // The array order of listener, then view, then join point must match the indexes that
      // ToggleChildrenClosure.run reads.
      EventDispatcher.getInstance().aroundClick(new ToggleChildrenClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // rethrowUnchecked never returns; the throw only lets the catch block end in a throw while
      // any Throwable, checked or not, leaves onClick unchanged.
      throw rethrowUnchecked(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
