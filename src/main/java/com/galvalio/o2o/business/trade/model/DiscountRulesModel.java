/*
 * Holds promotion items grouped as a list of lists, next to a flat list of coupon models. Both
 * stay null until set. The setters keep the caller's lists themselves, so outside changes show
 * through the getters.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠规则
 */

public class DiscountRulesModel implements BaseModel, Serializable {

    private List<List<DiscountPromotionItemModel>> promotions;// 促销信息
    private List<CouponsDiscountModel> coupons;// 优惠券信息

    public DiscountRulesModel() {
        super();
    }

    public void setPromotions(List<List<DiscountPromotionItemModel>> promotions) {
        this.promotions = promotions;
    }

    public List<List<DiscountPromotionItemModel>> getPromotions() {
        return promotions;
    }

    public void setCoupons(List<CouponsDiscountModel> coupons) {
        this.coupons = coupons;
    }

    public List<CouponsDiscountModel> getCoupons() {
        return coupons;
    }

}
