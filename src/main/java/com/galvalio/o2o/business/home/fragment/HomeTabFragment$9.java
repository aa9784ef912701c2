/*
 * Handles a click on one title-bar tab. onClick times each click with NBSEventTraceEngine, then
 * hands the listener, the view and an AspectJ join point to EventDispatcher.aroundClick inside a
 * closure. onClickBody takes those same three values and switches the owning fragment's pager to
 * the stored page.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeTabFragment$9
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final HomeTabFragment fragment;
  /**
   * Page index fixed at creation; showTabItems passes each tab view's position, which equals its
   * page.
   */
  final int position;
  
  static
  {
    initJoinPoints();
  }
  
  HomeTabFragment$9(HomeTabFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }
  
  private static void initJoinPoints() {
    Factory factory = new Factory("HomeTabFragment.java", HomeTabFragment$9.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeTabFragment$8", "android.view.View", "v", "", "void"), 479);
  }
  
  // 切换到点击的tab
  static final void onClickBody(HomeTabFragment$9 listener, View view, JoinPoint joinPoint) {
    // setCurrentPage does nothing while the pager is absent, and it switches pages without
    // animation.
    listener.fragment.setCurrentPage(listener.position);
  }
  
  @Override
  public void onClick(View view) {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new TabItemClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Throws the original throwable unwrapped; because the cast is erased, checked throwables pass
   * through too.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
