/*
 * Serializable order-confirmation line: product and promotion ids, a buyNow string, a string count
 * and a nested CartAccountProductInfo.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class CartConfirmOrderProductInfo implements Serializable{

    public String productId;
    public String promotionId;
    public String buyNow;
    public CartAccountProductInfo productInfo;
    public String count;
    public int separatePickupFlag;
}
