/*
 * Carries the result of creating an order: order number, amount actually paid, payment order
 * number and coupon number. The data field holds another instance of this same type, so the values
 * may sit one level down. Only data has a setter.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CreateOrderRequestModel extends BaseErrorModel implements Serializable {

    private String orderNo;
    private String realPay;
    private String payOrderNo;
    private String couponNo;
    private CreateOrderRequestModel data;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealPay() {
        return realPay;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public CreateOrderRequestModel getData() {
        return data;
    }

    public void setData(CreateOrderRequestModel data) {
        this.data = data;
    }

}
