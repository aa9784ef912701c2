/*
 * Holds an order's integer status and string flag on top of BaseErrorModel; it has no setters and
 * is Java Serializable.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ParkingOrderStatusModel extends BaseErrorModel implements Serializable {

    private int orderStatus;
    private String orderFlag;

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderFlag() {
        return orderFlag;
    }
}
