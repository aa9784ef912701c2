/*
 * Describes one product on a brand detail home page as read-only values. The id is a long, so it
 * defaults to 0 rather than null. Every other field is a String, including both prices and the
 * promotion flag.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandDetailsHomeProductItemModel implements BaseModel, Serializable
{
    private long goodId;
    private String goodName;
    private String goodPic;
    private String storeId;
    private String plazaId;
    private String brandId;
    /**
     * The minimum and maximum prices are text, so any comparison or arithmetic needs parsing, and
     * null or non-numeric values are left for the caller to handle.
     */
    private String goodMinPrice;
    private String goodMaxPrice;
    private String isPromotion;
    private String url;
    public long getGoodId()
    {
        return goodId;
    }

    public String getGoodName()
    {
        return goodName;
    }

    public String getGoodPic()
    {
        return goodPic;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public String getPlazaId()
    {
        return plazaId;
    }

    public String getBrandId()
    {
        return brandId;
    }

    public String getGoodMinPrice()
    {
        return goodMinPrice;
    }

    public String getGoodMaxPrice()
    {
        return goodMaxPrice;
    }

    public String getIsPromotion()
    {
        return isPromotion;
    }

    public String getUrl()
    {
        return url;
    }
}
