/*
 * Holds one newly listed product's id, text, picture, prices, discount, rule count, promotion tags
 * and brand; every field is read-only from outside except the public sortInx.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.util.List;

/**
 * 
 * 最新上架Model
 *
 */
public class TopShoppingModel extends BaseErrorModel implements BaseModel {

    /**
     * Public and also returned by getSortInx, so callers can set the sort position directly.
     */
    public int sortInx;
    private String id;

    private String title;

    private String subtitle;

    private String pic;

    private double oriPrice;

    private String detailUrl;

    /**
     * Both minimum prices start at -1 rather than 0 and keep that value unless assigned, since no
     * setter exists; getMinPrice and getPromotionMinPrice then return -1.
     */
    private double minPrice = -1;

    private double promotionMinPrice = -1;

    private double discount;
    
    private int ruleNum;
    
    private List<String> promotionTags;
    
    
    
    
    
    private String brandId;
    

    public String getBrandId() {
        return brandId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPic() {
        return pic;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getPromotionMinPrice() {
        return promotionMinPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public int getRuleNum() {
        return ruleNum;
    }

    public List<String> getPromotionTags() {
        return promotionTags;
    }

    public int getSortInx() {
        return sortInx;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
