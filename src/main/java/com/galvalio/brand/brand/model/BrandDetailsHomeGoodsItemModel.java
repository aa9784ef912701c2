/*
 * Holds one group of brand-detail home products: a time string and the list of product items under
 * it. Both values can only be read through getters.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情首页商品Model
 */
public class BrandDetailsHomeGoodsItemModel implements BaseModel,Serializable {

    private String time;
    private List<BrandDetailsHomeProductItemModel> product;

    public String getTime() {
        return time;
    }

    public List<BrandDetailsHomeProductItemModel> getProduct() {
        return product;
    }
}
