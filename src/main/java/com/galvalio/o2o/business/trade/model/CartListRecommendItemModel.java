package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One goods recommended under the shopping cart or on the pay-success page.
 */
public class CartListRecommendItemModel implements BaseModel, Serializable {

    private String id;
    private String title;
    private String pic;
    private String oriPrice;
    private String minPrice;
    /** Empty when the goods has no promotion. */
    public String promotionMinPrice;
    private String storeId;
    private String cityId;
    private String plazaId;
    /** Coupon or promotion labels of the goods; the first is shown. */
    private List<String> promotionTags;
    /** 1 when the goods is a hot sale and carries the flag. */
    private int isHotSale;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getPromotionMinPrice() {
        return promotionMinPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public List<String> getPromotionTags() {
        return promotionTags;
    }

    public int getIsHotSale() {
        return isHotSale;
    }
}
