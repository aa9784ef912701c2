/*
 * Click handler for a coupon list item. onClick makes a JoinPoint from the class-level static part
 * and wraps itself, the view and that join point in a ClickClosure. It hands the linked closure to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. openCouponPage
 * opens the coupon H5 page for the bound model.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponItemClickListener implements View.OnClickListener {

    final SuperMarketCouponItemController controller;
    final SuperMarketCampaignDetailItemModel model;


    CouponItemClickListener(SuperMarketCouponItemController controller, SuperMarketCampaignDetailItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    final static void openCouponPage(CouponItemClickListener listener, View v, JoinPoint joinPoint) {

                // The literal in the middle makes this string concatenation whatever the id types
                // are. For example, id 7 and store id 9 give "7&storeId=9", which is passed to
                // H5Pages.COUPON.getUrl.
                ShadowH5Activity.open(v, H5Pages.COUPON.getUrl(listener.model.getId() + "&storeId=" + listener.model.getStoreId()));


    }

    private final static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Created once per class load and reused for the JoinPoint of every click.
        Factory fac = new Factory("SuperMarketCouponItemController.java", CouponItemClickListener.class);
        onClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketCouponItemController$1",
                "android.view.View", "v", "",
                "void"), 68);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the same Throwable unchanged, checked or not, because the generic cast in
            // rethrow is erased.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
