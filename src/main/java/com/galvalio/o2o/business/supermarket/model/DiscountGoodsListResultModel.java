/*
 * Adds a DiscountGoodsListDataModel data payload on top of BaseErrorModel. There is no setter, so
 * data is read-only through this class.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class DiscountGoodsListResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private DiscountGoodsListDataModel data;

    public DiscountGoodsListDataModel getData() {
        return data;
    }

}
