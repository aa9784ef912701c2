/*
 * Handles a tap on a coupon row. onClick wraps the work in NBSEventTraceEngine enter and exit
 * calls, builds a join point from the class-level static part, and passes
 * EventDispatcher.aroundClick a CouponClickClosure2 that holds this listener, the view and the
 * join point. When the dispatcher runs it, handleClick records the brand id and discount id, then
 * opens the coupon's detail URL in ShadowH5Activity. BrandCouponController creates one instance
 * per bind.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandCouponResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCouponClickListener implements  View.OnClickListener{
    final BrandCouponController controller;
    /**
     * The coupon bound to the row. handleClick reads its brand id, discount id and detail URL at
     * click time.
     */
    final BrandCouponResultModel.BrandCouponDataModel.ListItemModel model;

    BrandCouponClickListener(BrandCouponController controller, BrandCouponResultModel.BrandCouponDataModel.ListItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The actual handling runs through the event dispatcher's around advice
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new CouponClickClosure2(new Object[]{BrandCouponClickListener.this, view, joinPoint})
                            .linkClosureAndJoinPoint( 69648 )
                    );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow rethrows the same throwable without wrapping, checked ones included.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BrandCouponClickListener viewController, View view, JoinPoint joinPoint){
        BrandStatHelper.trackCouponListCoupon(viewController.model.getBrandId(), viewController.model.getDiscountID());
        // The tapped view itself is passed to the launcher, not just its Context.
        ShadowH5Activity.launch(view, viewController.model.getDetailURL());
    }

    /**
     * Assigned once by the static initializer below, before any click is handled.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandCouponListItemViewController.java", BrandCouponClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BrandCouponListItemViewController$1", "android.view.View", "view", "", "void"), 104);
    }
    static {
        initJoinPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
