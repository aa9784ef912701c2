/*
 * Describes one store in the brand-detail store list: id, picture, store and plaza names, rank,
 * distance text, coordinates, link and icon strings. It holds the same fields as the home store
 * item but as a separate class, so a change to one does not reach the other.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情门店data Model
 */
public class BrandDetailsStoresDataItemModel implements BaseModel,Serializable {
    
    private String storeId;
    private String picture;
    private String storeName;
    private String plazaName;
    /**
     * Rank and both coordinates are primitive doubles, so an absent value reads as 0.0.
     */
    private double rank;
    /**
     * Distance is kept as text and is not computed from latitude and longitude here.
     */
    private String distance;
    private double latitude;
    private double longitude;
    private String storeUrl;
    /**
     * The icon list is null rather than empty when it is never filled.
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

    public String getDistance() {
        return distance;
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

    public List<String> getIcon() {
        return icon;
    }

}
