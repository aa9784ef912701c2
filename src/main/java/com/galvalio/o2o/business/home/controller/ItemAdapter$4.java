/*
 * Click listener for the brand row of a plaza card's summary. onClick routes the click through a
 * PlazaClickClosure2 given to EventDispatcher.aroundClick, and the closure's run calls
 * handleClick. When the debounce interval has elapsed, handleClick opens a plaza screen picked by
 * plaza type and logs a shop click. It logs the brand click on every call.
 */
package com.galvalio.o2o.business.home.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemAdapter$4
  implements View.OnClickListener
{
  // Static part of the woven onClick join point
  private static JoinPoint.StaticPart joinPoint;
  final ItemAdapter outer;
  /**
   * Only the card's item is kept; the brand entry is not passed in, so a click carries plaza data
   * only.
   */
  final StoreSquareModel.Item item;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("NewShoppingSquareController.java", ItemAdapter$4.class);
    joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.NewShoppingSquareController$4",
        "android.view.View", "v", "", "void"), 190);
  }

  ItemAdapter$4(ItemAdapter adapter, StoreSquareModel.Item item)
  {
    this.outer = adapter;
    this.item = item;
  }

  /**
   * Example: two taps within the debounce interval open the plaza once and log one shop click, but
   * they log two brand clicks, because the brand event sits outside the debounce check.
   */
  static final void handleClick(ItemAdapter$4 listener, View view, JoinPoint clickJoinPoint)
  {
    if (ClickDebouncer.isIntervalElapsed())
    {
      // Here the Activity comes from the tapped view rather than from the card container.
      Activity activity = ViewContextUtils.getActivity(view);
      if (listener.item.getPlazaType() == 1)
      {
        // Types 1, 2 and 4 call openPlaza with the same arguments, and type 3 calls openPlazaPage.
        // Other types open nothing but are still tracked. No branch goes to PlazaHomePageActivity
        // here.
        PlazaServiceHolder.getModule().getService().openPlaza(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, 1);
      }
      else if (listener.item.getPlazaType() == 2)
      {
        PlazaServiceHolder.getModule().getService().openPlaza(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, 1);
      }
      else if (listener.item.getPlazaType() == 3)
      {
        PlazaServiceHolder.getModule().getService().openPlazaPage(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, true);
      }
      else if (listener.item.getPlazaType() == 4)
      {
        PlazaServiceHolder.getModule().getService().openPlaza(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, 1);
      }
      //埋点
      HomeTrackUtils.trackFeedShopClick(listener.item.getType(), "" + listener.item.mIndex, listener.item.getId());
    }
    //埋点
    HomeTrackUtils.trackShoppingPlazaBrandClick("" + listener.item.mIndex, listener.item.getPlazaId());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
      // The state order {listener, view, join point} must match the casts in
      // PlazaClickClosure2.run.
      EventDispatcher.getInstance().aroundClick(new PlazaClickClosure2(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Rethrown unchanged; the exit trace call is skipped on this path.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is erased, so the throwable is rethrown as it is, checked or not.
    throw (T) thrown;
  }
}
