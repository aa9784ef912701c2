/*
 * Click listener for a plaza card's info area. onClick builds an AspectJ join point, packs itself,
 * the view and that join point into a ShoppingInfoClickClosure and hands it to
 * EventDispatcher.aroundClick, between trace-engine enter and exit calls. The closure's run calls
 * the static handleClick. When the debounce interval has elapsed, handleClick opens a plaza screen
 * picked from the item and logs a shop-click event. The static join-point part is built once in
 * the static initializer, before any click.
 */
package com.galvalio.o2o.business.home.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.PlazaHomePageActivity;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingSquareItemContainer;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemAdapter$1
  implements View.OnClickListener
{
  // Static part of the woven onClick join point
  private static JoinPoint.StaticPart joinPoint;
  final ItemAdapter outer;
  /**
   * Card view used to look up the hosting Activity on each click; the tapped view is not used for
   * that here.
   */
  final NewShoppingSquareItemContainer container;
  final StoreSquareModel.Item item;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    // Describes the execution of onClick(View); this static part is shared by all instances and is
    // combined with this and the view on each click.
    Factory factory = new Factory("NewShoppingSquareController.java", ItemAdapter$1.class);
    joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.NewShoppingSquareController$1",
        "android.view.View", "v", "", "void"), 84);
  }

  ItemAdapter$1(ItemAdapter adapter, NewShoppingSquareItemContainer container, StoreSquareModel.Item item)
  {
    this.outer = adapter;
    this.container = container;
    this.item = item;
  }

  /**
   * Static so that ShoppingInfoClickClosure.run can call it with the listener, view and join point
   * unpacked from the closure state.
   */
  static final void handleClick(ItemAdapter$1 listener, View view, JoinPoint clickJoinPoint)
  {
    // A click that comes before the debounce interval has elapsed does nothing at all, and that
    // includes the tracking call.
    if (ClickDebouncer.isIntervalElapsed())
    {
      Activity activity = ViewContextUtils.getActivity(listener.container);
      // This check wins over the plaza type: when it holds, PlazaHomePageActivity opens by plaza
      // id whatever the type is.
      if (listener.item.isWandaPlaza())
      {
        PlazaHomePageActivity.launch(activity, listener.item.getPlazaId());
      }
      else if (listener.item.getPlazaType() == 1)
      {
        // Types 1, 2 and 4 call openPlaza with the same arguments, while type 3 calls
        // openPlazaPage. Any other type opens nothing but still reaches the tracking call below.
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
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      // If aroundClick throws, the exit call is skipped and the throwable goes up unchanged
      // through sneakyThrow.
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
      // The state order {listener, view, join point} must match the casts in
      // ShoppingInfoClickClosure.run.
      EventDispatcher.getInstance().aroundClick(new ShoppingInfoClickClosure(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow check.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // T is inferred as RuntimeException at the call site, so a checked throwable passes without a
    // throws clause; the cast is erased and cannot fail.
    throw (T) thrown;
  }
}
