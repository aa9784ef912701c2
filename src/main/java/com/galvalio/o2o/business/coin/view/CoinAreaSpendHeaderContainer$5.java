/*
 * Handles taps on the second activity tile. onClick traces the click and passes listener, view and
 * an AspectJ join point to the event dispatcher's closure, which runs onClickBody. That body
 * records the second-tile tracking event and then branches on a login check: when logged in it
 * opens a web page for jumpUrl in the header's activity, otherwise it calls the account navigator
 * with the header's context and a null intent.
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
class CoinAreaSpendHeaderContainer$5 implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view; the web route looks up its activity, and the login route reads its context field.
   */
  final CoinAreaSpendHeaderContainer container;
  /**
   * Non-empty link parsed from the tile's jump data before this listener is created.
   */
  final String jumpUrl;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$5.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$5",
        "android.view.View", "v", "", "void"), 175);
  }

  CoinAreaSpendHeaderContainer$5(CoinAreaSpendHeaderContainer container, String jumpUrl)
  {
    this.container = container;
    this.jumpUrl = jumpUrl;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$5 listener, View view, JoinPoint joinPoint)
  {
    // Runs first, so logged-out taps are tracked too.
    CoinTrackUtils.trackZoneFixed2();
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
      // Order must follow onClickBody's parameters.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick5Closure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Unwrapped rethrow of any failure from the try block.
      throw sneakyRethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
