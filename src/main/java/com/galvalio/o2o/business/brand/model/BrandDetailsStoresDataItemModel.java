/*
 * Holds one store in a store list as read-only values: id and display strings, a double rank, a
 * distance String, latitude, longitude, a store URL and a list of icon strings. getData in
 * BrandDetailsStoresModel returns a list of these items.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsStoresDataItemModel implements BaseModel, Serializable
{
    private String storeId;
    private String picture;
    private String storeName;
    private String plazaName;
    private double rank;
    /**
     * distance is text rather than a number, so sorting by it means parsing it first.
     */
    private String distance;
    private double latitude;
    private double longitude;
    private String storeUrl;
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

    public String getDistance()
    {
        return distance;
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

    public List<String> getIcon()
    {
        return icon;
    }
}
