/*
 * Groups brand-detail products under one time label. The time stays a String, and the product list
 * may be null.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsGoodsDataItemModel implements BaseModel, Serializable {
    private String time; //时间
    private List<BrandDetailsGoodsItemModel> product; //品牌详情页商品列表项

    public String getTime() {
        return time;
    }

    public List<BrandDetailsGoodsItemModel> getProduct() {
        return product;
    }

}
