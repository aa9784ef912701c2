/*
 * One store linked to a campaign, exposed only through getters; CampaignItemModel holds a list of
 * these. It keeps two separate store-name fields, store_name and storeName, each with its own
 * getter, and no code here relates them.
 */
package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

/**
 *活动对应的每个门店信息
 */

public class CampaignStoreModel implements Serializable {
    private String id;

    private String activity_id;

    private String merchant_id;

    private String wpid;

    private String city_id;

    private String store_id;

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

    /**
     * Returns store_name, while getStoreName returns the separate storeName field, so the two
     * getters can give different names for the same store.
     */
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
