/*
 * Pairs a couponSendType string with the OrderCouponModel list sent under that rule; both getters
 * return the stored values, or null if absent.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 赠券规则
 *
 */
public class OrderCouponRulesModel implements Serializable {

    private String couponSendType;
    private List<OrderCouponModel> coupons;

    public String getCouponSendType() {
        return couponSendType;
    }

    public List<OrderCouponModel> getCoupons() {
        return coupons;
    }
}
