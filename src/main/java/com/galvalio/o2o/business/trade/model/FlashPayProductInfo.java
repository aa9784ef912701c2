/*
 * Mutable bean pairing a product type code with its total real amount, both kept as strings, so no
 * numeric parsing or rounding happens here.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

/**
 * @Description: 商品信息
 *
 */
public class FlashPayProductInfo implements Serializable {

    private String productType;
    private String totalRealAmt;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getTotalRealAmt() {
        return totalRealAmt;
    }

    public void setTotalRealAmt(String totalRealAmt) {
        this.totalRealAmt = totalRealAmt;
    }
}
