package com.galvalio.o2o.business.coupon.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One store where a coupon can be used. couponId is not sent by the server; the list page sets
 * it so a click can be tracked against the coupon.
 */
public class StoreListItemModel implements BaseModel, Serializable {

    private String storeId;
    private String storeName;
    private String storeLogo;
    private String storeAddress;
    private String storeRange;
    private String couponId;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    /** Distance to the store, already formatted; may be empty. */
    public String getStoreRange() {
        return storeRange;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
