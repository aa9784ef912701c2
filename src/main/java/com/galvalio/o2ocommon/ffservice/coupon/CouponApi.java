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

}
