/*
 * Handles clicks on the cinema section title bar. onClick surrounds EventDispatcher.aroundClick
 * with trace enter and exit calls and gives it a closure that runs handleClick. handleClick
 * records a statistic and opens the cinema list with argument 2 from the view's context. The
 * static join point part is built once at class load and shared by all clicks.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaTitleBarClickListener implements View.OnClickListener {
  final CinemaTitleBarBinder binder;
  
  CinemaTitleBarClickListener(CinemaTitleBarBinder binder) {
    this.binder = binder;
  }
  
  static final void handleClick(CinemaTitleBarClickListener listener, View view, JoinPoint joinPoint) {
    // Only the view's context is used; listener and joinPoint are ignored.
    ClassicStatHelper.statMoreHome3();
    CinemaServiceHolder.getModule().getService().openCinemaList(view.getContext(), 2);
  }
  
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoints();
  }
  
  private static void initJoinPoints() {
      Factory jf = new Factory("CinemaTitleBarController.java", CinemaTitleBarClickListener.class);
      joinPoint = jf.makeSJP("method-execution",
              jf.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 40);
  }

  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      // A per-click join point with this listener as this and target and the view as the argument.
      JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
      // 点击处理交给事件分发切面执行
      EventDispatcher.getInstance().aroundClick(new CinemaTitleBarClickClosure(new Object[] { this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable thrown) {
      // Because T is inferred as RuntimeException at this call, the original throwable is rethrown
      // as is, and rethrow never actually returns.
      throw rethrow(thrown);
    }
  }

  // 原样抛出异常，不做包装
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
