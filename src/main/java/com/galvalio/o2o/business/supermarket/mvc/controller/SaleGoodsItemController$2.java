/*
 * Handles clicks on a whole sale-item row. The click is wrapped in trace enter/exit calls and an
 * AspectJ join point, then passed to EventDispatcher.aroundClick as a SnapUpClickClosure, whose
 * run calls handleSnapUpClick. That method logs a statistic and then shows an ended-sale dialog or
 * opens the item's detail page, depending on the controller's stage.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.supermarket.model.DailySaleItemModel;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击列表项到达详情页，活动结束时弹出提示
 */
@NBSInstrumented
class SaleGoodsItemController$2 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The shared controller, whose stage and supermarket id are read at click time.
   */
  final SaleGoodsItemController controller;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("DailySaleGoodsListItemController.java", SaleGoodsItemController$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.DailySaleGoodsListItemController$4", "android.view.View", "v", "", "void"), 176);
  }

  SaleGoodsItemController$2(SaleGoodsItemController controller) {
    this.controller = controller;
  }

  static final void handleSnapUpClick(final SaleGoodsItemController$2 ajc$this, View v, JoinPoint jp) {
    // The row's tag holds its model, set in bind. Views without a model tag are ignored.
    if (v.getTag() instanceof DailySaleItemModel) {
      DailySaleItemModel model = (DailySaleItemModel)v.getTag();
      // The statistic is logged before the stage check, so clicks after the sale has ended are
      // counted too.
      SupermarketStatLogger.trackPromotion(ajc$this.controller.supermarketId, model.getId());
      if (ajc$this.controller.stage == 2) {
        // The dialog is built from the clicked view's context.
        ajc$this.controller.showGameOverDialog(v.getContext());
      } else {
        // Starts the page from the activity found for the clicked view.
        H5Service.getH5Service().withContext(ActivityUtils.findActivity(v))
          .withUrl(H5Pages.DEFAULT_URL.getUrl(model.getDetailUrl()))
          .start();
      } 
    } 
  }
  
  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
      EventDispatcher.getInstance().aroundClick((new SnapUpClickClosure(new Object[] { this, v, jp })).linkClosureAndJoinPoint(69648));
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
