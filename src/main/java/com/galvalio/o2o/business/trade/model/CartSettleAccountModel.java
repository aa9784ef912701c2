/*
 * Settlement response that adds a CartProduct list to the base error model; getData returns the
 * stored list itself, possibly null.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单公共结算信息返回模型
 */

public class CartSettleAccountModel extends BaseErrorModel implements Serializable {

    private List<CartProduct> data;

    /**
     * @return data
     */
    public List<CartProduct> getData() {
        return data;
    }

}
