package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

/**
 * One product of the cart order, sent as JSON when asking which coupons the order can use.
 */
public class CartProductInfo implements Serializable {

    private String productId;
    private String storeId;
    private int productType;
    private String itemCount;
    private String salePrice;
    private String totalRealAmt;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setTotalRealAmt(String totalRealAmt) {
        this.totalRealAmt = totalRealAmt;
    }
}
