package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;

/**
 * 商品可售门店
 */
public class GoodsScopesObj implements Serializable {

    /** 门店(库存点)id */
    private String outlet;
    private String storeName;
    private String storeViewName;

    public String getOutlet() {
        return outlet;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreViewName() {
        return storeViewName;
    }
}
