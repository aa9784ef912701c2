/*
 * Serializable holder of one total, kept as a string.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CartCalSumData implements BaseModel, Serializable {

    // 计算总价
    private String cash;

    /**
     * Returns the cash field; no getter is named after cash.
     */
    public String getTotal() {
        return cash;
    }

}
