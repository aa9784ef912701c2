/*
 * Describes one product on the brand-detail home: ids, name, picture, a minimum and maximum price,
 * a promotion marker and a link. Every field is private with only a getter, so values can only be
 * set through reflection or Java deserialization.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌详情商品Item模型
 */
public class BrandDetailsHomeProductItemModel implements BaseModel,Serializable {

    /**
     * This is the only numeric id here; store, plaza and brand ids stay strings, so compare those
     * as text.
     */
    private long goodId;
    private String goodName;
    private String goodPic;
    private String storeId;
    private String plazaId;
    private String brandId;
    /**
     * Both price bounds are kept as text, so any arithmetic or ordering needs parsing first.
     */
    private String goodMinPrice;
    private String goodMaxPrice;
    /**
     * Kept as a string rather than a boolean, so compare its text as received.
     */
    private String isPromotion;
    private String url;

    public long getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getGoodMinPrice() {
        return goodMinPrice;
    }

    public String getGoodMaxPrice() {
        return goodMaxPrice;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public String getUrl() {
        return url;
    }

}
