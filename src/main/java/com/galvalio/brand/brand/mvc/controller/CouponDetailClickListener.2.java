package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 跳转优惠券详情
 * **/
@NBSInstrumented
    class CouponDetailClickListener implements View.OnClickListener {
    /**
     * indexText is the 1-based row position. It is sent with the discount ID to stats.
     */
    final BrandHomeCouponController controller;
    final String indexText;
    final BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item;

    CouponDetailClickListener(BrandHomeCouponController controller, String indexText, BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item) {
        this.controller = controller;
        this.indexText = indexText;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Same dispatch pattern as the header listener. The closure gets the args in the order
        // {listener, view, joinPoint}.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new CouponDetailClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Paid coupons are tracked first, then the item's detail URL opens as an H5 page from the
     * clicked view.
     */
    static final void invokeDetailClick(CouponDetailClickListener listener, View view, JoinPoint joinPoint) {
        BrandStatHelper.trackHomeCoupon(listener.indexText,listener.item.getDiscountID());
        ShadowH5Activity.openH5Page(view, listener.item.getDetailURL());
    }
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        // Static join point part, built once per class and shared by every instance.
        Factory factory = new Factory("BrandHomeCouponController.java", CouponDetailClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeCouponController$3", "android.view.View", "v", "", "void"), 123);
    }

    // Rethrows a checked throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
