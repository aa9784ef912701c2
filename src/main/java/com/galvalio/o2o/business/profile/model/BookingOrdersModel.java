/*
 * Carries the total as a String, not a number, so callers must parse it and handle null when it
 * was never filled.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 预约订单数
 */
public class BookingOrdersModel extends BaseErrorModel implements BaseModel, Serializable{
    private String total;

    public String getTotal() {
        return total;
    }
}
