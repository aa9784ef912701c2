/*
 * Describes one product in a brand detail list, with IDs for its store, plaza and brand, a price
 * range and a link; getters only.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandDetailsGoodsItemModel implements BaseModel, Serializable {
    /**
     * goodId is a long, while the other IDs are Strings.
     */
    private long goodId;
    private String goodName;
    private String goodPic;
    private String storeId;
    private String plazaId;
    private String brandId;

    /**
     * Minimum and maximum prices are Strings, so any numeric use needs parsing.
     */
    private String goodMinPrice;
    private String goodMaxPrice;
    /**
     * A String rather than a boolean, so flag checks must compare text.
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
