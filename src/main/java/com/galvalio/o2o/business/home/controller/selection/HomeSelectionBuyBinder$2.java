/*
 * Handles a tap on the second good of the buy section. onClick records trace enter and exit around
 * the work, builds a join point from the static part set at class load, and gives a
 * BuyItem2ClickClosure holding listener, view and join point to EventDispatcher.aroundClick. That
 * closure calls onClickBody, which debounces, tracks and opens the second item's detail page.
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
class HomeSelectionBuyBinder$2
  implements View.OnClickListener
{
  /**
   * Static descriptor of onClick's execution, filled by ajc$preClinit when the class initializes.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  final HomeSelectionBuyBinder binder;
  final HomeSelectionBuyModel model;

  HomeSelectionBuyBinder$2(HomeSelectionBuyBinder binder, HomeSelectionBuyModel model)
  {
    this.binder = binder;
    this.model = model;
  }

  static final void onClickBody(HomeSelectionBuyBinder$2 listener, View view, JoinPoint joinPoint)
  {
    if (ClickDebouncer.isIntervalElapsed())
    {
      // The promotion code is read from the first item, while the id, like the URL below, comes
      // from the second item.
      HomeTrackUtils.trackDiscoverPromoClick(listener.model.getSublist().get(0).getPromotionCode(), listener.model.getSublist().get(1).getId(), String.valueOf(listener.model.getPosition()));
      // For example, if getUrl returns "u?a=1", the page opened is
      // "u?a=1&fspmid=PUB_HOMEPAGE_DISCOVERPROMO".
      String url = H5Pages.DEFAULT_URL.getUrl(listener.model.getSublist().get(1).getDetailUrl()) + "&fspmid=PUB_HOMEPAGE_DISCOVERPROMO";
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
      dispatcher.aroundClick(new BuyItem2ClickClosure(state).linkClosureAndJoinPoint(69648));
      // If anything above throws, the exit call is skipped and the throwable goes to the catch.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Unchecked generic cast: the same throwable object leaves onClick without a throws clause.
    throw (T) thrown;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeSelectionBuyController.java", HomeSelectionBuyBinder$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionBuyController$2", "android.view.View", "v", "", "void"), 71);
  }

  static
  {
    ajc$preClinit();
  }
}
