/*
 * Describes one store in a campaign result: names and their pinyin and initials forms, addresses,
 * phone, picture, city and plaza ids, and business type. It has getters only.
 * SuperMarketCampaignResultModel holds a list of these as its stores.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class SuperMarketCampaignStoreModel implements BaseModel, Serializable{
    private String storeId;
    private String storeName;
    /**
     * storePinyin and storeInitials are separate strings, and nothing here derives either one from
     * storeName or from the other.
     */
    private String storePinyin;
    private String storeInitials;
    private String storeAddress;
    private String storePhone;
    private String storePicsrc;
    private String cityId;
    private String plazaId;
    /**
     * businessType and businessTypeName are stored independently, so this class does not keep them
     * consistent.
     */
    private String businessType;
    /**
     * storeShortAddress is a separate field from storeAddress, and neither is built from the other
     * here.
     */
    private String storeShortAddress;
    private String businessTypeName;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePinyin() {
        return storePinyin;
    }

    public String getStoreInitials() {
        return storeInitials;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStorePicsrc() {
        return storePicsrc;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getStoreShortAddress() {
        return storeShortAddress;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }
}
