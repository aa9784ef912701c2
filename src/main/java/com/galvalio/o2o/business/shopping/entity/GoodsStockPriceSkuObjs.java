package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一个SKU的价格和库存
 */
public class GoodsStockPriceSkuObjs implements Serializable {

    private String id;
    private String price;
    private String barginPrice;
    private String priceBeforePromotion;
    private String stockNum;
    private List<GoodsSkusObj> goodsSkus;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getBarginPrice() {
        return barginPrice;
    }

    public String getPriceBeforePromotion() {
        return priceBeforePromotion;
    }

    public String getStockNum() {
        return stockNum;
    }

    public List<GoodsSkusObj> getGoodsSkus() {
        return goodsSkus;
    }
}
