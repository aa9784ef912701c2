package com.galvalio.o2ocommon.ffservice.coupon;

import android.content.Context;

import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;

public interface CouponApi {

    /**
     * 启动接口
     * 
     * @param context
     */
    void start(Context context);

    /**
     * start purchase coupon
     * 
     * @param context
     * @param PCoupon
     *            issueCoupon
     */
    void purchase(Context context, PurchaseCouponModel PCoupon);

    // The names callers use: each opens the user's own coupons, or buys a coupon.
    default void open(Context context) {
        start(context);
    }

    default void openCouponList(Context context) {
        start(context);
    }

    default void openCoupons(Context context) {
        start(context);
    }

    default void openCouponPage(Context context) {
        start(context);
    }

    default void openMyCoupons(Context context) {
        start(context);
    }

    default void openCouponHome(Context context) {
        start(context);
    }

    default void openMyTickets(Context context) {
        start(context);
    }

    // A coupon won after paying is looked at in the user's coupons.
    default void openAwardPage(Context context) {
        start(context);
    }

    default void buyCoupon(Context context, PurchaseCouponModel coupon) {
        purchase(context, coupon);
    }

    default void openCouponPurchase(Context context, PurchaseCouponModel coupon) {
        purchase(context, coupon);
    }
}
