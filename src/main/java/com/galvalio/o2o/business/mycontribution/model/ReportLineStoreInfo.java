package com.galvalio.o2o.business.mycontribution.model;

import java.io.Serializable;

/**
 * The store a reported campaign belongs to.
 */
public class ReportLineStoreInfo implements Serializable {

    private String storeName;
    private String storeAddress;
    private String storePicsrc;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStorePicsrc() {
        return storePicsrc;
    }
}
