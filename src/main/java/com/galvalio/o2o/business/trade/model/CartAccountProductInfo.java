/*
 * Serializable holder of a product's store, parent, attribute, rule, title, price and image, with
 * tradeCode and separatePickupFlag as ints.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class CartAccountProductInfo implements Serializable{

    public String storeId;
    public String storeName;
    public String parentId;//父商品
    public String attribute;
    public String ruleId;
    public String title;
    public String price;
    public String pic;
    public int tradeCode;//交易类型
    public int separatePickupFlag;
}
