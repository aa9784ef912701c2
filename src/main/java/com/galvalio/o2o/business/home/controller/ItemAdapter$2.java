/*
 * Click listener for the activity row of a plaza card's summary. onClick wraps the click in an
 * ActivityClickClosure for EventDispatcher.aroundClick. The closure runs handleClick, which opens
 * the row's URL in an H5 page and logs a news-click event with the card index and plaza id.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemAdapter$2
  implements View.OnClickListener
{
  // Static part of the woven onClick join point
  private static JoinPoint.StaticPart joinPoint;
  final ItemAdapter outer;
  /**
   * Gives the URL opened on click; the item gives the index and plaza id for tracking.
   */
  final StoreSquareModel.Item.ContentItemModel contentItemModel;
  final StoreSquareModel.Item item;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("NewShoppingSquareController.java", ItemAdapter$2.class);
    joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.NewShoppingSquareController$2",
        "android.view.View", "v", "", "void"), 137);
  }

  ItemAdapter$2(ItemAdapter adapter, StoreSquareModel.Item.ContentItemModel contentItemModel, StoreSquareModel.Item item)
  {
    this.outer = adapter;
    this.contentItemModel = contentItemModel;
    this.item = item;
  }

  /**
   * No debounce check here, so every call shows the toast, starts the H5 builder with the view's
   * context and logs a click.
   */
  static final void handleClick(ItemAdapter$2 listener, View view, JoinPoint clickJoinPoint)
  {
    ToastUtils2.show("活动");
    H5Service.getH5Service().createBuilder(view.getContext()).setUrl(listener.contentItemModel.getUrl()).start();
    //埋点
    HomeTrackUtils.trackShoppingPlazaNewsClick("" + listener.item.mIndex, listener.item.getPlazaId());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
      // The state order {listener, view, join point} must match the casts in
      // ActivityClickClosure.run.
      EventDispatcher.getInstance().aroundClick(new ActivityClickClosure(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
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
