/*
 * Pairs the promotion rules with a coupon result. getConpon returns the coupon field.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class DiscountDataModel implements Serializable {

    private DiscountRulesModel rules;// 所有促销信息
    private ResultCouponModel coupon;

    public DiscountRulesModel getRules() {
        return rules;
    }

    public ResultCouponModel getConpon() {
        return coupon;
    }

}
