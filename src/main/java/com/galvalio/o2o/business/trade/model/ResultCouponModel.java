/*
 * Pairs a coupon id with its promotion cash amount; both are Strings and are returned through
 * getters without conversion.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class ResultCouponModel implements Serializable {

    private String couponId;     // 优惠券id
    private String couponPromotionCash;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponPromotionCash() {
        return couponPromotionCash;
    }
}
