/*
 * One product entry in a brand detail goods group: a long id, a name, a picture, a minimum and a
 * maximum price, a promotion marker, store, plaza and brand ids, and a URL. Every field is
 * read-only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

public class BrandDetailsGoodsItemModel implements DataModel, Serializable{
    private long goodId;
    private String goodName;
    private String goodPic;
    private String goodMinPrice;
    private String goodMaxPrice;
    /**
     * Held as a string, not a boolean, so it has to be tested by its text.
     */
    private String isPromotion;
    private String storeId;
    private String plazaId;
    private String brandId;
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
