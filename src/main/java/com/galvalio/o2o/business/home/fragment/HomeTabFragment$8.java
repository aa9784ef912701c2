/*
 * Handles clicks on the feedback button. onClick times each click with NBSEventTraceEngine, then
 * hands the listener, the view and an AspectJ join point to EventDispatcher.aroundClick inside a
 * closure. onClickBody takes those same three values and opens a fixed feedback address through
 * H5Service, using the owning fragment's context.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeTabFragment$8
  implements View.OnClickListener
{
  /**
   * Built once by the static initializer before any instance exists, and shared by all instances.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final HomeTabFragment fragment;
  
  static
  {
    initJoinPoints();
  }
  
  HomeTabFragment$8(HomeTabFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints() {
    Factory factory = new Factory("HomeTabFragment.java", HomeTabFragment$8.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeTabFragment$7", "android.view.View", "v", "", "void"), 409);
  }
  
  // 打开反馈页面
  static final void onClickBody(HomeTabFragment$8 listener, View view, JoinPoint joinPoint) {
    H5Service.getH5Service().with(listener.fragment.getContext()).setUrl("http://feedback.example/beta").launch();
  }
  
  @Override
  public void onClick(View view) {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new FeedbackClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      // If aroundClick throws, onClickEventExit is skipped and the throwable propagates unchanged
      // through rethrow.
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
