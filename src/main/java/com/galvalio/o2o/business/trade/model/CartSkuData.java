/*
 * Holds one cart SKU as strings: SKU id, ids, store id, price, picture and count. Only getters
 * exist, so price and count reach callers unparsed and any field may be null.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

/**
 * 购物车SKU数据模型
 */
public class CartSkuData implements Serializable {
    private String skuId;
    private String ids;
    private String storeId;
    private String price;
    private String pic;
    private String num;
    public String getStoreId() {
        return storeId;
    }

    public String getIds() {
        return ids;
    }

    public String getPic() {
        return pic;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

}
