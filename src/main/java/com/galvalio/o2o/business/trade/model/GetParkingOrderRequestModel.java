/*
 * Result of a parking-order request, holding the order number, payment order number and real
 * amount paid as strings.
 */
package com.galvalio.o2o.business.trade.model;

import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GetParkingOrderRequestModel extends BaseErrorModel implements Serializable {
    private String orderNo;
    
    private String payOrderNo;
    
    private String realPay;
    
    public String getOrderNo() {
        return orderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getRealPay() {
        return realPay;
    }

    public double getRealPayValue() {
        return CoordinateUtils.toDouble(realPay, 0.0);
    }
}
