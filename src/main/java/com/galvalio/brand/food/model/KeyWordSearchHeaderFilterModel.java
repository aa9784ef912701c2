/*
 * Carries the header filter data of a catering search as three lists: discount and service options
 * share FoodFilterSelectViewCouponAndServiceModel items, while avgPrice holds
 * FoodFilterSelectViewPriceModel items. All three have getters only and read null until set.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *  餐饮头部筛选视图数据model
 */
public class KeyWordSearchHeaderFilterModel implements BaseModel, Serializable{

    private List<FoodFilterSelectViewCouponAndServiceModel> discount;
    private List<FoodFilterSelectViewCouponAndServiceModel> service;
    private List<FoodFilterSelectViewPriceModel> avgPrice;

    public List<FoodFilterSelectViewCouponAndServiceModel> getDiscount() {
        return discount;
    }

    public List<FoodFilterSelectViewCouponAndServiceModel> getService() {
        return service;
    }

    public List<FoodFilterSelectViewPriceModel> getAvgPrice() {
        return avgPrice;
    }
}
