/*
 * Contract for one serializable goods group: a store name plus that store's products, typed as any
 * ProductModel subtype.
 */
package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public interface TradeGoodsListModel extends BaseModel, Serializable {

    String getStoreName();

    List<? extends ProductModel> getProducts();

}
