/*
 * Handles clicks on the home title bar. onClick times each click with NBSEventTraceEngine, then
 * hands the listener, the view and an AspectJ join point to EventDispatcher.aroundClick inside a
 * closure. onClickBody takes those same three values and does nothing.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeTabFragment$6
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
  
  HomeTabFragment$6(HomeTabFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void initJoinPoints() {
    Factory factory = new Factory("HomeTabFragment.java", HomeTabFragment$6.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeTabFragment$5", "android.view.View", "v", "", "void"), 334);
  }
  
  // 标题栏点击不做处理
  static final void onClickBody(HomeTabFragment$6 listener, View view, JoinPoint joinPoint) {}
  
  @Override
  public void onClick(View view) {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new TitleBarClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * The unchecked cast is erased, so any throwable, checked or not, leaves onClick unwrapped; the
   * return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
