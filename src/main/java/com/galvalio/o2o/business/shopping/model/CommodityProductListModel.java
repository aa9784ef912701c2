package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 门店商品列表中的一个商品
 */
public class CommodityProductListModel implements BaseModel, Serializable {

    private String goodId;
    private String goodName;
    private String goodImageUrl;
    private String goodMinPrice;
    private String goodMaxPrice;
    /** 促销角标图片地址 */
    private List<String> saleType;

    public String getGoodId() {
        return goodId;
    }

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

    public List<String> getSaleType() {
        return saleType;
    }
}
