/*
 * Handles taps on a free coupon row, where the coupon is claimed at once instead of a detail page
 * opening. onClick sends the click through EventDispatcher inside a CouponBuyClickClosure, and
 * that closure's run calls purchaseCoupon. purchaseCoupon records the click statistic, builds a
 * purchase request from the row's coupon, and passes it to the coupon provider of the shared
 * CouponService. The container is kept so the purchase gets its Context from it, not from the
 * tapped view.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.model.FoodCouponModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.model.CouponItemDetailModel;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponPurchaseClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoodCouponViewController controller;
    /**
     * One-based row position as text, sent with the click statistic.
     */
    final String position;
    final FoodCouponModel coupon;
    /**
     * Used only for its Context when the purchase is started.
     */
    final BrandHomeCouponContainer container;

    static {
        initStaticParts();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticParts() {
        Factory factory = new Factory("FoodCouponViewController.java", CouponPurchaseClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodCouponViewController$2",
                "android.view.View", "v", "", "void"), 103);
    }

    CouponPurchaseClickListener(FoodCouponViewController controller, String position, FoodCouponModel coupon, BrandHomeCouponContainer container) {
        this.controller = controller;
        this.position = position;
        this.coupon = coupon;
        this.container = container;
    }

    // Free coupon: purchased directly with a sale price of "0".
    static final void purchaseCoupon(CouponPurchaseClickListener listener, View view, JoinPoint joinPoint) {
        // The statistic is sent before the purchase starts, so it is recorded even if buyCoupon
        // fails.
        BrandStatHelper.trackCouponClick(listener.position, listener.coupon.getDiscountID());
        // A fresh request is built on every tap, so no state carries over between taps or rows.
        PurchaseCouponModel purchaseModel = new PurchaseCouponModel();
        CouponItemDetailModel detailModel = new CouponItemDetailModel();
        // The product number is the coupon's discount ID, the same ID used in the statistic above.
        detailModel.setBuyType(0);
        detailModel.setProductNo(listener.coupon.getDiscountID());
        // The price is always the string "0", because only rows the controller judged free, with
        // an empty or "0" final price, get this listener.
        detailModel.setSalePrice("0");
        detailModel.setTitle(listener.coupon.getDiscountName());
        purchaseModel.setData(detailModel);
        // The Context comes from the container; the tapped view and joinPoint are not read here.
        CouponService.getInstance().getCouponProvider().buyCoupon(listener.container.getContext(), purchaseModel);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Links the static description to this listener, with the tapped View as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // Order is listener, view, join point, matching the casts in
            // CouponBuyClickClosure.run.
            Object[] state = {this, v, joinPoint};
            // purchaseCoupon runs only if the dispatcher proceeds the linked join point, which is
            // what calls the closure's run.
            eventDispatcher.aroundClick(new CouponBuyClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Passes checked and unchecked throwables alike straight out of onClick.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
