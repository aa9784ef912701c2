/*
 * Describes one store on the brand-detail home: id, picture, store and plaza names, a rank,
 * coordinates, a link, a distance text and a list of icon strings. Everything can only be read
 * through getters.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情首页门店Item模型
 */
public class BrandDetailsHomeStoresItemModel implements BaseModel,Serializable {
    
    private String storeId;
    private String picture;
    private String storeName;
    private String plazaName;
    /**
     * Rank, latitude and longitude are primitive doubles, so a missing value reads as 0.0 and
     * can't be told apart from a real zero.
     */
    private double rank;
    private double latitude;
    private double longitude;
    private String storeUrl;
    /**
     * Distance is ready-made text, so it is not recomputed from the coordinates here.
     */
    private String distance;
    /**
     * The icon list is null, not empty, when it is never filled.
     */
    private List<String> icon;

    public String getStoreId() {
        return storeId;
    }

    public String getPicture() {
        return picture;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public double getRank() {
        return rank;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getIcon() {
        return icon;
    }

}
