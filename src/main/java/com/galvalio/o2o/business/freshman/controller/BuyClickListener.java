/*
 * Click listener for a row's buy button. onClick records trace enter and exit around a call to the
 * event dispatcher's aroundClick. It passes a BuyClickClosure holding this listener, the view and
 * a join point built from the static part set up in the static block, and running that closure
 * reaches handleBuyClick. That body opens the goods detail page in the H5 container, then records
 * purchase and click stats.
 */
package com.galvalio.o2o.business.freshman.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.business.freshman.stat.YiYuanStats;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    @NBSInstrumented
    class BuyClickListener implements View.OnClickListener {
        final GoodsModel goodsModel;
        final YiYuanBuyListItemController controller;

        BuyClickListener(YiYuanBuyListItemController controller, GoodsModel goodsModel) {
            this.controller = controller;
            this.goodsModel = goodsModel;
        }

        // woven click entry: hands the click body to the click aspect through a closure
        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener serves as both the this and the target of the join point, and the
                // clicked view is its only argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                EventDispatcher.getInstance().aroundClick(new BuyClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // A failure from the dispatcher skips the trace exit call and propagates as the
                // original throwable rather than a wrapped one.
                throw sneakyRethrow(thrown);
            }
        }

        // rethrows any throwable from the click aspect unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            // The cast to T is erased, so any checked throwable passes through without a throws
            // clause on onClick. The declared return type only lets callers write it after throw.
            throw (T) thrown;
        }

    // join point static part for onClick
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        Factory factory = new Factory("YiYuanBuyListItemViewNewController.java", BuyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.freshman.mvc.controller.YiYuanBuyListItemViewNewController$1", "android.view.View", "v", "", "void"), 57);
    }

    // original click body, run by BuyClickClosure
    static final void handleBuyClick(BuyClickListener listen, View v, JoinPoint joinPoint){
        // The marker is joined with an ampersand, so the detail URL is expected to already carry a
        // query string.
        String urlTemp = listen.goodsModel.getDetailUrl() + "&fspmid=MALL_PLAZADETAIL_ENTER";
        H5Service.getInstance().with(ActivityUtils.findActivity(v)).url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(urlTemp))).start();
        listen.controller.logProductPurchase(listen.goodsModel.getId());
        YiYuanStats.logItemClick(listen.goodsModel.getId(), String.valueOf(listen.goodsModel.getIndex()));
    }
}
