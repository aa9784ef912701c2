/*
 * Handles clicks on the activity title bar. onClick records trace enter and exit around a call to
 * EventDispatcher.aroundClick, passing a closure whose run performs handleClick. handleClick logs
 * a statistic and opens the campaign page with the "HOMEPAGE_NEW_ENTER" source. The static join
 * point part is built once when the class loads and reused for every click.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActivityTitleBarClickListener implements View.OnClickListener {
  final ActivityTitleBarBinder binder;
  
  ActivityTitleBarClickListener(ActivityTitleBarBinder binder) {
    this.binder = binder;
  }
  
  /**
   * Static so the closure can call it; listener and joinPoint are unused here, and only the view's
   * context is needed.
   */
  static final void handleClick(ActivityTitleBarClickListener listener, View view, JoinPoint joinPoint) {
    ClassicStatHelper.statActivityCouponMore();
    CampaignService.getInstance().getApi().openCampaign(view.getContext(), "", "HOMEPAGE_NEW_ENTER");
  }
  
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoints();
  }
  
  private static void initJoinPoints() {
      Factory jf = new Factory("ActivityTitleBarController.java", ActivityTitleBarClickListener.class);
      joinPoint = jf.makeSJP("method-execution",
              jf.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 63);
  }

  @Override
  public void onClick(View v) {
      try {
          NBSEventTraceEngine.onClickEventEnter(v, this);
          // Builds a per-click join point from the shared static part, with this listener as both
          // this and target and the view as the argument.
          JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
          // 点击处理交给事件分发切面执行
          EventDispatcher.getInstance().aroundClick(new ActivityTitleBarClickClosure(new Object[] { this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
          NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
          // T is inferred as RuntimeException at this call, so any throwable escapes unchanged
          // although onClick declares nothing; the return type only lets this be written as a
          // throw.
          throw rethrow(thrown);
      }
  }

  // 原样抛出异常，不做包装
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
