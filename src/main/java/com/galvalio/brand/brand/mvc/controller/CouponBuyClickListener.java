/*
 * Handles a tap on a free coupon's action area by flagging the coupon's stock for refresh,
 * recording a statistics event and starting a zero-price purchase through CouponService. onClick
 * first calls NBSEventTraceEngine enter, then builds an AspectJ join point from the class's static
 * part. It then hands EventDispatcher a CouponBuyClosure, whose run calls handleClick with the
 * listener and view, and finally calls exit.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.model.CouponItemDetailModel;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponBuyClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by the join points of every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final BrandDetailsHomeCouponsModel
            .BrandDetailsHomeCouponsDataModel
            .BrandHomeCouponsDetailModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandDetailsHomeCouponsItemViewController.java", CouponBuyClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeCouponsItemViewController$1",
                "android.view.View", "view", "", "void"), 58);
    }

    /**
     * model may be null, in which case handleClick does nothing.
     */
    public CouponBuyClickListener(BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel model) {
        this.model = model;
    }

    static final void handleClick(CouponBuyClickListener listener, View view, JoinPoint joinPoint) {
        if (null != listener.model) {
            // The flag is set on the same model instance the row was bound with, so later readers
            // of that model see it.
            listener.model.setNeedRefreshStock(true);
            BrandStatHelper.trackBrandDetailCouponGet(listener.model.getBrandId(), listener.model.getCouponId());
            // The purchase request is built from scratch: buy type 0, the coupon id as product
            // number, a sale price of "0" and the coupon title.
            PurchaseCouponModel couponModel = new PurchaseCouponModel();
            CouponItemDetailModel itemDetailModel = new CouponItemDetailModel();
            itemDetailModel.setBuyType(0);
            itemDetailModel.setProductNo(listener.model.getCouponId());
            itemDetailModel.setSalePrice("0");
            itemDetailModel.setTitle(listener.model.getTitle());
            couponModel.setData(itemDetailModel);
            // The tapped view's Context is the one used to start the purchase.
            CouponService.getInstance().getProvider().purchase(view.getContext(), couponModel);
        }
    }

    /**
     * 点击交由事件切面分发，再执行 handleClick
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure reads back state in this order: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatchClick(new CouponBuyClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不声明地抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable unchecked; the return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
