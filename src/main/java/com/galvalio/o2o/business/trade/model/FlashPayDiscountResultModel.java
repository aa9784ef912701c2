/*
 * Response model whose getData returns the DiscountDataModel payload, or null when absent.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashPayDiscountResultModel extends BaseErrorModel implements Serializable {

    private DiscountDataModel data;

    public DiscountDataModel getData() {
        return data;
    }
}
