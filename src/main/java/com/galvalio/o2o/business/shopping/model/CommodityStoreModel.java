package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 门店商品列表的门店信息
 */
public class CommodityStoreModel implements BaseModel, Serializable {

    private String storeId;
    private String brandStoreName;
    private String storePicsrc;
    private String storeFloor;

    public String getStoreId() {
        return storeId;
    }

    public String getBrandStoreName() {
        return brandStoreName;
    }

    public String getStorePicsrc() {
        return storePicsrc;
    }

    public String getStoreFloor() {
        return storeFloor;
    }
}
