/*
 * Online order request: single payOrderId and tradeOrderId fields back the base class's two
 * abstract id getters. The payOrderIds list is kept apart and neither getter reads it, so setting
 * the list does not change getPayOrderId.
 */
package com.galvalio.pay.model;

import java.util.ArrayList;

/**
 * 线上下单请求
 */
public class FfpayOnlineRequest extends FfpayBaseRequest {

    /**
     * 多个支付订单id
     */
    private ArrayList<String> payOrderIds;
    /**
     * 请求接口参数
     */
    private String payOrderId;

    private String tradeOrderId;

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getPayOrderIds.
     */
    public void setPayOrderIds(ArrayList<String> payOrderIds) {
        this.payOrderIds = payOrderIds;
    }

    @Override
    public String getTradeOrderId() {
        return tradeOrderId;
    }

    @Override
    public String getPayOrderId() {
        return payOrderId;
    }

    public ArrayList<String> getPayOrderIds() {
        return payOrderIds;
    }
}
