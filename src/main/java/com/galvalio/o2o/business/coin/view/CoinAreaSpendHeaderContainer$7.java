/*
 * Handles taps on the fourth activity tile, the last one in the second row. onClick traces the
 * click, builds an AspectJ join point from the static part made at class load, and passes
 * listener, view and join point to the event dispatcher's closure, which runs onClickBody. There a
 * login check alone chooses the route: logged-in users get jumpUrl opened as a web page in the
 * header's activity, and others go to the account navigator with the header's context and no
 * intent.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinAreaSpendHeaderContainer$7 implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view used for both routes.
   */
  final CoinAreaSpendHeaderContainer container;
  /**
   * Non-empty link from the fourth entry, checked by the header before this listener exists.
   */
  final String jumpUrl;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$7.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$7",
        "android.view.View", "v", "", "void"), 231);
  }

  CoinAreaSpendHeaderContainer$7(CoinAreaSpendHeaderContainer container, String jumpUrl)
  {
    this.container = container;
    this.jumpUrl = jumpUrl;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$7 listener, View view, JoinPoint joinPoint)
  {
    // No tracking call precedes this check, unlike the first two tiles.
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
      // Order fixed by onClickBody's parameters.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick7Closure(args).linkClosureAndJoinPoint(69648));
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
