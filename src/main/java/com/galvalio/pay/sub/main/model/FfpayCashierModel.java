/*
 * Serializable holder of four order strings (subject, amount, trade order id and pay order id),
 * each with a plain setter and getter.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public  class FfpayCashierModel implements Serializable{
    private String orderSubject;
    /**
     * orderAmount is stored as a String and never parsed here, so any numeric formatting is left
     * to callers.
     */
    private String orderAmount;
    private String tradeOrderId;
    private String payOrderId;

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }
}
