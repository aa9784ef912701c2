package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 店铺商品概要: 代表商品、价格区间、折扣和品牌
 */
public class StoreSummary extends BaseErrorModel implements BaseModel {

    private String goodName;
    private String goodImageUrl;
    private String goodMinPrice;
    private String goodMaxPrice;
    private String minOriPrice;
    private String maxOriPrice;
    private String discount;
    private String brandName;
    private String brandId;

    public String getGoodName() {
        return goodName;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public String getGoodMinPrice() {
        return goodMinPrice;
    }

    public String getGoodMaxPrice() {
        return goodMaxPrice;
    }

    public String getMinOriPrice() {
        return minOriPrice;
    }

    public String getMaxOriPrice() {
        return maxOriPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandId() {
        return brandId;
    }
}
