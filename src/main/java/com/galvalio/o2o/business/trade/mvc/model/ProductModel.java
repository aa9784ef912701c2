package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A goods line of an order: picture, name, count, unit price and attributes.
 */
public interface ProductModel extends BaseModel, Serializable {

    String getNum();

    String getSkuName();

    String getSkuPic();

    String getSkuPrice();

    String getSkuAttrStr();
}
