package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌的一家门店
 */
public class BrandStoreDetailModel implements BaseModel, Serializable {

    private int storeId;
    private String storeName;
    private String plazaId;
    private String plazaName;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }
}
