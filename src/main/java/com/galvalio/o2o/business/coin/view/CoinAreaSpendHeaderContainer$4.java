/*
 * Handles taps on the first activity tile. onClick traces the click and hands listener, view and
 * an AspectJ join point to the event dispatcher's closure, which runs onClickBody. The body
 * records the first-tile tracking event, then a login check picks the route: a logged-in user gets
 * a web page for jumpUrl, opened from the activity found for the header; anyone else is sent to
 * the account navigator with the header's context and no intent.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinAreaSpendHeaderContainer$4 implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view used both to find the host activity and, through its context field, for
   * navigation.
   */
  final CoinAreaSpendHeaderContainer container;
  /**
   * Link from parseJumpUrl; the header attaches this listener only when it is non-empty.
   */
  final String jumpUrl;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$4.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$4",
        "android.view.View", "v", "", "void"), 148);
  }

  CoinAreaSpendHeaderContainer$4(CoinAreaSpendHeaderContainer container, String jumpUrl)
  {
    this.container = container;
    this.jumpUrl = jumpUrl;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$4 listener, View view, JoinPoint joinPoint)
  {
    // Tracking happens before the login check, so it is recorded on both routes.
    CoinTrackUtils.trackZoneFixed1();
    if (ZhongyinTongNavigator.isLoggedIn())
      H5Service.getH5Service().withActivity(ActivityUtils.findActivity(listener.container)).setUrl(listener.jumpUrl).start();
    else
      ServiceLocator.getService().getNavigator().navigate(listener.container.context, (Intent) null);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Packed in onClickBody's parameter order.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick4Closure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyRethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
