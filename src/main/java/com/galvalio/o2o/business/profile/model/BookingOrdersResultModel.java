/*
 * Wraps a BookingOrdersModel as data; getData returns null when no nested object was filled, so
 * check it before reading getTotal.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 预约订单
 */
public class BookingOrdersResultModel extends BaseErrorModel implements BaseModel, Serializable{

    private BookingOrdersModel data;

    public BookingOrdersModel getData() {
        return data;
    }
}
