/*
 * Handles clicks on a row's buy-now button. The click is wrapped in trace enter/exit calls and an
 * AspectJ join point, then passed to EventDispatcher.aroundClick as a GoodsDetailClickClosure,
 * whose run calls handleDetailClick. That method logs a statistic and opens the item's detail page
 * in the H5 container.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.supermarket.model.DailySaleItemModel;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击立即抢购按钮到达详情页
 */
@NBSInstrumented
class SaleGoodsItemController$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The owning controller, whose stage and supermarket id are read when the click happens.
   */
  final SaleGoodsItemController controller;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("DailySaleGoodsListItemController.java", SaleGoodsItemController$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.DailySaleGoodsListItemController$1", "android.view.View", "v", "", "void"), 127);
  }

  SaleGoodsItemController$1(SaleGoodsItemController controller) {
    this.controller = controller;
  }

  static final void handleDetailClick(final SaleGoodsItemController$1 ajc$this, View v, JoinPoint jp) {
    // The button's tag must hold the row model, which updateButton sets before attaching this
    // listener. A click while the stage is 2 does nothing.
    if (v.getTag() instanceof DailySaleItemModel && ajc$this.controller.stage != 2) {
      DailySaleItemModel model = (DailySaleItemModel)v.getTag();
      SupermarketStatLogger.trackPromotionLiqg(ajc$this.controller.supermarketId, model.getId());
      // Starts the page with the application context, not the clicked view's context.
      H5Service.getH5Service().withContext(AppContextHolder.getContext())
        .withUrl(H5Pages.DEFAULT_URL.getUrl(model.getDetailUrl()))
        .start();
    } 
  }
  
  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
      EventDispatcher.getInstance().aroundClick((new GoodsDetailClickClosure(new Object[] { this, v, jp })).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (final Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Lets any Throwable leave onClick unwrapped through an unchecked generic cast.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
