package com.galvalio.location.indoormap.model;

import java.io.Serializable;

/**
 * Store bound to a map POI.
 */
public class StoreDetailModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String storeName;
    private String storeType;
    private int poiFloor;
    private String poiNo;
    private float averageScore;
    /** 1: smart queue supported */
    private int supportSmartQueue;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public int getPoiFloor() {
        return poiFloor;
    }

    public String getPoiNo() {
        return poiNo;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public int getSupportSmartQueue() {
        return supportSmartQueue;
    }
}
