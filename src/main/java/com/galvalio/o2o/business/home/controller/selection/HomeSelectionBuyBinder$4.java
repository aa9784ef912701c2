/*
 * Handles a tap on the buy section's title. onClick records trace enter and exit, makes a join
 * point from the static part set at class load, and hands a BuyTitleClickClosure with listener,
 * view and join point to EventDispatcher.aroundClick. The closure calls onClickBody, which only
 * sends a title click tracking event and opens no page.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyBinder$4
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0;
  final HomeSelectionBuyBinder binder;
  final HomeSelectionBuyModel model;

  HomeSelectionBuyBinder$4(HomeSelectionBuyBinder binder, HomeSelectionBuyModel model)
  {
    this.binder = binder;
    this.model = model;
  }

  static final void onClickBody(HomeSelectionBuyBinder$4 listener, View view, JoinPoint joinPoint)
  {
    // No ClickDebouncer check here, so every tap is tracked; the argument order is id first, then
    // promotion code, both from the first item.
    HomeTrackUtils.trackDiscoverPromoTitleClick(listener.model.getSublist().get(0).getId(), listener.model.getSublist().get(0).getPromotionCode(), String.valueOf(listener.model.getPosition()));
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
      dispatcher.aroundClick(new BuyTitleClickClosure(state).linkClosureAndJoinPoint(69648));
      // Skipped if the dispatch throws, because the call is not in a finally block.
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
    // Unchecked cast through the type parameter, so the caught throwable leaves onClick as it is.
    throw (T) thrown;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeSelectionBuyController.java", HomeSelectionBuyBinder$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionBuyController$4", "android.view.View", "v", "", "void"), 101);
  }

  static
  {
    ajc$preClinit();
  }
}
