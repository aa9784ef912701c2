/*
 * Click listener for the title bar's left area that routes each click through an AspectJ
 * around-closure before navigating back. onClick reports entry and exit to the click trace engine,
 * builds a join point from the shared static part, packs the listener, view and join point into a
 * TitleBackClickClosure and hands it to EventDispatcher.aroundClick; when the closure runs, it
 * calls navigateBack.
 */
package com.galvalio.basecore.base.activity.title;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommonNewTitleView$1
  implements View.OnClickListener
{
  
  /**
   * Describes the onClick signature for join points; filled once in the static initializer so
   * every click reuses it.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final CommonNewTitleView titleView;
  
  static
  {
    initStaticParts();
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("CommonNewTitleView.java", CommonNewTitleView$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.base.activity.title.CommonNewTitleView$1", "android.view.View", "v", "", "void"), 58);
  }
  
  CommonNewTitleView$1(CommonNewTitleView titleView)
  {
    this.titleView = titleView;
  }
  
  // 原始点击逻辑：返回上一页，失败时直接结束Activity
  static final void navigateBack(CommonNewTitleView$1 listener, View v, JoinPoint joinPoint)
  {
    // Resolves the hosting activity from the clicked view; when none is found the click does
    // nothing.
    Activity activity = ViewContextUtils.getActivity(v);
    if (activity != null) {
      try
      {
        activity.onBackPressed();
      }
      catch (Exception e)
      {
        // If back handling throws, the activity is finished instead, so the click still leaves the
        // screen.
        activity.finish();
      }
    }
  }
  
  @Override
  public void onClick(View v)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // The order listener, view, join point must match the casts in TitleBackClickClosure.run.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = v;
      state[2] = joinPoint;
      dispatcher.aroundClick(new TitleBackClickClosure(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Rethrows any Throwable, checked or not, unwrapped; the unchecked cast to T lets onClick
   * declare no checked exceptions.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
