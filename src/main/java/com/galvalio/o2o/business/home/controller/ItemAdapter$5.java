/*
 * Click listener for the flash-buy row of a plaza card's summary. onClick wraps the click in a
 * FlashBuyClickClosure for EventDispatcher.aroundClick, and its run calls handleClick. handleClick
 * opens the promotion URL in ShadowH5Activity and logs a promotion-click event.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemAdapter$5
  implements View.OnClickListener
{
  // Static part of the woven onClick join point
  private static JoinPoint.StaticPart joinPoint;
  final ItemAdapter outer;
  /**
   * Gives the URL, plus the id, promotion code and coupon id sent with the click event.
   */
  final StoreSquareModel.Item.FlashBuyModel flashBuyModel;
  final StoreSquareModel.Item item;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("NewShoppingSquareController.java", ItemAdapter$5.class);
    joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.NewShoppingSquareController$5",
        "android.view.View", "v", "", "void"), 245);
  }

  ItemAdapter$5(ItemAdapter adapter, StoreSquareModel.Item.FlashBuyModel flashBuyModel, StoreSquareModel.Item item)
  {
    this.outer = adapter;
    this.flashBuyModel = flashBuyModel;
    this.item = item;
  }

  /**
   * No debounce applies. Unlike the exposure event in ItemAdapter.bindSummary, the click event
   * sends both the id and the coupon id without looking at the flash type.
   */
  static final void handleClick(ItemAdapter$5 listener, View view, JoinPoint clickJoinPoint)
  {
    ShadowH5Activity.launch(view.getContext(), listener.flashBuyModel.getUrl());
    //埋点
    HomeTrackUtils.trackShoppingPlazaPromotionClick("" + listener.item.mIndex, listener.item.getPlazaId(), listener.flashBuyModel.getId(),
        listener.flashBuyModel.getPromotionCode(), listener.flashBuyModel.getCouponId());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
      // The state order {listener, view, join point} must match the casts in
      // FlashBuyClickClosure.run.
      EventDispatcher.getInstance().aroundClick(new FlashBuyClickClosure(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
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
