/*
 * Describes one store taking part in a campaign: ids for the record, activity, merchant, wpid,
 * city and store, plus name, address and phone, all read-only text.
 */
package com.galvalio.brand.brand.model;

import java.io.Serializable;

public class CampaignStoreModel implements Serializable {

    private String id;
    private String activity_id;
    private String merchant_id;
    private String wpid;
    private String city_id;
    private String store_id;
    /**
     * There are two name fields: store_name is read through getStoreName2 and storeName through
     * getStoreName. They are stored separately, so one can hold a value while the other stays
     * null.
     */
    private String store_name;
    private String create_time;
    private String storeName;
    private String storeAddress;
    private String storePhone;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activity_id;
    }

    public String getMerchantId() {
        return merchant_id;
    }

    public String getWpid() {
        return wpid;
    }

    public String getCityId() {
        return city_id;
    }

    public String getStoreId() {
        return store_id;
    }

    public String getStoreName2() {
        return store_name;
    }

    public String getCreateTime() {
        return create_time;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }
}
