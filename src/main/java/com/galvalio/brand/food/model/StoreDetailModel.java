/*
 * Holds the detail of a single store: names and description, capability flags, and the store,
 * plaza, brand, city, resource and category ids. Every field is read through getters, and this
 * class has no setters.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class StoreDetailModel implements BaseModel, Serializable {


    private String icon;

    private String storeName;
    private String storeViewName;
    private String storeDesc;

    /**
     * Capability and content flags are ints rather than booleans, so callers compare them against
     * numbers, and each reads 0 when unset. hasProduct alone is a String and reads null when
     * unset.
     */
    private int isSupportReserveSeat;
    private int isSupportSmartQueue;
    private int isSupportSelfOrder;
    private int isWanda;
    private int hasCoupons;
    private String hasProduct;
    private int hasPromotion;
    private int hasCateringContract;


    /**
     * Ids here are ints, unlike the String ids of KeyWordSearchDataModel, so moving an id between
     * the two models needs a conversion. An unset id reads 0.
     */
    private int storeId;
    private int plazaId;
    private int brandId;
    private String plazaName;

    private int cityId;
    private int isPlaza;

    private int resourceId;
    private int categorySubId;
    private int category_ThubId;

    public int getBrandId() {
        return brandId;
    }

    public int getCategorySubId() {
        return categorySubId;
    }

    public int getCategory_ThubId() {
        return category_ThubId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getHasCateringContract() {
        return hasCateringContract;
    }

    public int getHasCoupons() {
        return hasCoupons;
    }

    public String getHasProduct() {
        return hasProduct;
    }

    public int getHasPromotion() {
        return hasPromotion;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsPlaza() {
        return isPlaza;
    }

    public int getIsSupportReserveSeat() {
        return isSupportReserveSeat;
    }

    public int getIsSupportSelfOrder() {
        return isSupportSelfOrder;
    }

    public int getIsSupportSmartQueue() {
        return isSupportSmartQueue;
    }

    public int getIsWanda() {
        return isWanda;
    }

    public int getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreViewName() {
        return storeViewName;
    }

    public String getStoreDesc() {
        return storeDesc;
    }
}
