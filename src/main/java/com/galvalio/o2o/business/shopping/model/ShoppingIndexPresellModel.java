package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 预售商品
 */
public class ShoppingIndexPresellModel extends BaseErrorModel implements BaseModel {

    private String goodsId;
    private String goodsImageUrl;
    private String goodsMinPrice;
    private String storeId;
    private String brandId;
    private String plazaId;
    private String cityId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsMinPrice() {
        return goodsMinPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getCityId() {
        return cityId;
    }
}
