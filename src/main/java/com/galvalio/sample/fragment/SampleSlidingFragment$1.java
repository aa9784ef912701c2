package com.galvalio.sample.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener whose onClick hands the toggle to EventDispatcher.aroundClick instead of calling
 * it directly.
 */
@NBSInstrumented
class SampleSlidingFragment$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final SampleSlidingFragment fragment;

  static
  {
    // The join-point static part is built once per class and shared by every click.
    initJoinPointStatics();
  }

  SampleSlidingFragment$1(SampleSlidingFragment paramSampleSlidingFragment)
  {
    this.fragment = paramSampleSlidingFragment;
  }

  private static void initJoinPointStatics()
  {
    Factory localJoinPointFactory = new Factory("SampleSlidingFragment.java", SampleSlidingFragment$1.class);
    joinPointStaticPart = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.sample.fragment.SampleSlidingFragment$1", "android.view.View", "v", "", "void"), 33);
  }

  /**
   * Entry point for ToggleChildrenClosure. The view and join point are accepted but not used.
   */
  static final void invokeToggleChildren(SampleSlidingFragment$1 listener, View paramView, JoinPoint paramJoinPoint)
  {
    listener.fragment.toggleChildren();
  }

  @Override
  public void onClick(View paramView)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(paramView, this);
      JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramView);
      // The closure carries this listener, the view and the join point. aroundClick receives it
      // and controls whether the toggle runs.
      EventDispatcher.getInstance().aroundClick(new ToggleChildrenClosure(new Object[] { this, paramView, localJoinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrowUnchecked(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
