package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A coupon offered with an order, with the order amount range it applies to.
 */
public class CouponsDiscountModel implements BaseModel, Serializable {

    private String couponName;
    private CouponCashLimitModel cashLimit;

    public String getCouponName() {
        return couponName;
    }

    public CouponCashLimitModel getCashLimit() {
        return cashLimit;
    }
}
