/*
 * Claims a free coupon when its row is tapped. onClick traces the click, wraps it in a
 * CouponPurchaseClickClosure and hands it to EventDispatcher.aroundClick, and the closure calls
 * invokePurchaseClick. That method logs the row index and discount id, then builds a
 * PurchaseCouponModel whose detail carries buy type 0, the discount id as product number, sale
 * price "0" and the coupon name. It sends the model through CouponService's purchase API using the
 * container's context. Each instance is bound by bindCoupons to one row's coupon and its 1-based
 * index.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.model.CouponItemDetailModel;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击领取免费优惠券
 * **/
@NBSInstrumented
class CouponPurchaseClickListener implements View.OnClickListener {
    final BrandHomeCouponController controller;
    /**
     * 1-based row position as text, "1" to "3", sent with the tracking event.
     */
    final String indexText;
    final BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item;
    /**
     * Kept only for its Context, which the purchase call needs.
     */
    final BrandHomeCouponContainer container;

    CouponPurchaseClickListener(BrandHomeCouponController controller, String indexText,
                                        BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item, BrandHomeCouponContainer container) {
        this.controller = controller;
        this.indexText = indexText;
        this.item = item;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // invokePurchaseClick runs only when the dispatcher's around handling runs this
            // closure. The array order must match the casts in CouponPurchaseClickClosure.run.
            dispatcher.aroundClick(new CouponPurchaseClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException only so this throw compiles; the
            // original throwable is what propagates.
            throw sneakyThrow(throwable);
        }
    }

    static final void invokePurchaseClick(CouponPurchaseClickListener listener, View view, JoinPoint joinPoint) {
        // Tracking runs before the request is built, so the tap is recorded even if building or
        // sending the request throws.
        BrandStatHelper.trackHomeCoupon(listener.indexText,listener.item.getDiscountID());
        PurchaseCouponModel purchaseCouponModel = new PurchaseCouponModel();
        CouponItemDetailModel couponItemDetailModel = new CouponItemDetailModel();
        couponItemDetailModel.setBuyType(0);
        couponItemDetailModel.setProductNo(listener.item.getDiscountID());
        // The sale price is fixed at "0", matching the free branch of bindCoupons that attaches
        // this listener.
        couponItemDetailModel.setSalePrice("0");
        couponItemDetailModel.setTitle(listener.item.getDiscountName());
        purchaseCouponModel.setData(couponItemDetailModel);
        // The API is fetched from the CouponService singleton on each click. The container's
        // context is used rather than the clicked view's.
        CouponService.getInstance().getApi().purchase(listener.container.getContext(), purchaseCouponModel);
    }

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("BrandHomeCouponController.java", CouponPurchaseClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeCouponController$2", "android.view.View", "v", "", "void"), 92);
    }

    // Rethrows a checked throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
