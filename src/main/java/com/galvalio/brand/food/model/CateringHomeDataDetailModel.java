/*
 * Groups five home-data sections: coupon, excellentStore, hotDishes, nav and recommendedStore.
 * Each section is a separate model read through its own getter, and any section that was never
 * assigned reads as null.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CateringHomeDataDetailModel implements BaseModel, Serializable {
    private CateringCouponListModel coupon;
    private CateringExcellentStoreListModel excellentStore;
    private CateringHotDishesListModel hotDishes;
    private CateringNavModel nav;
    private CateringRecommendedStoreListModel recommendedStore;

    public CateringExcellentStoreListModel getExcellentStore() {
        return excellentStore;
    }

    public CateringCouponListModel getCoupon() {
        return coupon;
    }

    public CateringHotDishesListModel getHotDishes() {
        return hotDishes;
    }

    public CateringRecommendedStoreListModel getRecommendedStore() {
        return recommendedStore;
    }

    public CateringNavModel getNav() {
        return nav;
    }

    /**
     * The only setter in the class. It replaces the recommendedStore section and returns this so
     * calls can be chained; the other four sections cannot be changed through this class.
     */
    public CateringHomeDataDetailModel setRecommendedStore(
            CateringRecommendedStoreListModel recommendedStore) {
        this.recommendedStore = recommendedStore;
        return this;
    }
}
