/*
 * Groups a settlement's cart products into three lists: off-shelf, out of stock and flash sale.
 * The fields have getters only, and each getter hands back the stored list itself, which may be
 * null.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单公共结算信息数据模型
 */
public class CartSettleAccountData implements BaseModel, Serializable {

    private List<CartProduct> shelves;//下架
    private List<CartProduct> stockEmpty;//无货
    private List<CartProduct> flashSale;//闪购

    /**
     * @return flashSale
     */
    public List<CartProduct> getFlashSale() {
        return flashSale;
    }

    /**
     * @return stockEmpty
     */
    public List<CartProduct> getStockEmpty() {
        return stockEmpty;
    }
    /**
     * @return shelves
     */

    public List<CartProduct> getShelves() {
        return shelves;
    }

}
