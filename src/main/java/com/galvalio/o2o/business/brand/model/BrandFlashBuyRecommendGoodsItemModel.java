/*
 * Describes one recommended flash-buy goods entry as read-only values. Its prices are Strings,
 * unlike the float prices in BrandDetailsHomeFlashBuyModel, and each item carries its own brand
 * id.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandFlashBuyRecommendGoodsItemModel implements BaseModel, Serializable
{
    private String goodsId;
    private String goodsName;
    private String goodsSn;
    private String goodsPic;
    private String finalPrice;
    private String oriPrice;
    private String detailUrl;
    private String brandId;
    /**
     * Notification state is split between this int and the boolean notifyEnabled; nothing in this
     * class links the two values.
     */
    private int isnotified;
    private boolean notifyEnabled;

    public String getGoodsId()
    {
        return goodsId;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public String getGoodsSn()
    {
        return goodsSn;
    }

    public String getGoodsPic()
    {
        return goodsPic;
    }

    public String getFinalPrice()
    {
        return finalPrice;
    }

    public String getOriPrice()
    {
        return oriPrice;
    }

    public String getDetailUrl()
    {
        return detailUrl;
    }

    public String getBrandId()
    {
        return brandId;
    }

    public int getIsnotified()
    {
        return isnotified;
    }

    public boolean isNotifyEnabled()
    {
        return notifyEnabled;
    }
}
