/*
 * Holds one store entry for a brand detail home page as read-only values: id and display strings,
 * a double rank, latitude and longitude, a distance kept as a String and a list of icon strings.
 * Its fields match BrandDetailsStoresDataItemModel.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsHomeStoresItemModel implements BaseModel, Serializable
{
    private String storeId;
    private String picture;
    private String storeName;
    private String plazaName;
    private double rank;
    /**
     * Latitude and longitude default to 0.0 when unset, so an unset position looks the same as one
     * at 0,0.
     */
    private double latitude;
    private double longitude;
    private String storeUrl;
    private String distance;
    private List<String> icon;

    public String getStoreId()
    {
        return storeId;
    }

    public String getPicture()
    {
        return picture;
    }

    public String getStoreName()
    {
        return storeName;
    }

    public String getPlazaName()
    {
        return plazaName;
    }

    public double getRank()
    {
        return rank;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getStoreUrl()
    {
        return storeUrl;
    }

    public String getDistance()
    {
        return distance;
    }

    public List<String> getIcon()
    {
        return icon;
    }
}
