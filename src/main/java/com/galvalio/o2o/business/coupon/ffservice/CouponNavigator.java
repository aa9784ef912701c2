/*
 * Implements the CouponApi entry points by forwarding each call to a static helper: start opens
 * the coupon screen through MyCouponActivity, and purchase hands the model to
 * CouponPurchaseHelper.
 */
package com.galvalio.o2o.business.coupon.ffservice;

import android.content.Context;

import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.business.coupon.helper.CouponPurchaseHelper;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2ocommon.ffservice.coupon.CouponApi;

/**
 * 飞券管理内部实现
 */
public class CouponNavigator implements CouponApi {
    @Override
    public void start(Context context) {
        MyCouponActivity.launch(context);
    }

    @Override
    public void purchase(Context context, PurchaseCouponModel coupon) {
        CouponPurchaseHelper.purchaseCoupon(context, coupon);
    }
}
