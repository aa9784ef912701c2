/*
 * Carries one cart SKU request as public string fields: old and new store and SKU ids, unit price,
 * count and check type.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 
 * 购物车 sku request数据
 * 
 */
public class CartRequestItemModel implements BaseModel, Serializable {

    public String oldStoreId;
    public String oldSkuId;
    public String storeId;
    public String skuId;
    public String unitPrice;
    public String num;
    public String checkType;

}
