/*
 * Handles a tap on the first good of the buy section. onClick wraps the work in
 * NBSEventTraceEngine enter and exit calls, builds a join point from the static part prepared at
 * class load, and packs listener, view and join point into a BuyItem1ClickClosure for
 * EventDispatcher.aroundClick. The closure leads back to onClickBody, which tracks the click and
 * opens the first item's detail page in an H5 web client.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyBinder$1
  implements View.OnClickListener
{
  /**
   * Describes the onClick execution; set once in the static initializer and reused for every join
   * point built in onClick.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  final HomeSelectionBuyBinder binder;
  final HomeSelectionBuyModel model;

  HomeSelectionBuyBinder$1(HomeSelectionBuyBinder binder, HomeSelectionBuyModel model)
  {
    this.binder = binder;
    this.model = model;
  }

  static final void onClickBody(HomeSelectionBuyBinder$1 listener, View view, JoinPoint joinPoint)
  {
    // Taps that come before the debounce interval has elapsed are dropped, with no tracking and no
    // page.
    if (ClickDebouncer.isIntervalElapsed())
    {
      HomeTrackUtils.trackDiscoverPromoClick(listener.model.getSublist().get(0).getPromotionCode(), listener.model.getSublist().get(0).getId(), String.valueOf(listener.model.getPosition()));
      // The fixed fspmid parameter is joined with "&" to whatever getUrl returns for the first
      // item's detail URL.
      String url = H5Pages.DEFAULT_URL.getUrl(listener.model.getSublist().get(0).getDetailUrl()) + "&fspmid=PUB_HOMEPAGE_DISCOVERPROMO";
      H5Service.getH5Service().createWebClient(view.getContext()).loadUrl(url).setTitle("").open();
    }
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      dispatcher.aroundClick(new BuyItem1ClickClosure(state).linkClosureAndJoinPoint(69648));
      // This sits inside the try and not in a finally, so it is skipped whenever the click path
      // throws.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // rethrow never returns normally, so this throw is never reached and only ends the path.
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to the type parameter is unchecked, so the original throwable propagates as is,
    // checked or not.
    throw (T) thrown;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeSelectionBuyController.java", HomeSelectionBuyBinder$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionBuyController$1", "android.view.View", "v", "", "void"), 56);
  }

  static
  {
    ajc$preClinit();
  }
}
