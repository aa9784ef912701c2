/*
 * Bundles one recommended store with its commodity and coupons lists. The three parts are
 * independent fields, and nothing here replaces a null list with an empty one.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CateringRecommendedStoreDetailModel implements BaseModel, Serializable {
    private List<CommodityDetailModel> commodity;
    private List<CouponsDetailModel> coupons;
    private StoreDetailModel store;

    public List<CommodityDetailModel> getCommodity() {
        return commodity;
    }

    public List<CouponsDetailModel> getCoupons() {
        return coupons;
    }

    public StoreDetailModel getStore() {
        return store;
    }
}
