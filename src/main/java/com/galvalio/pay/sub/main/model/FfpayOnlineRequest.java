/*
 * Request for an online payment that stores either one pay order id or a list of them for batch
 * payment. It also holds the trade order id, which it exposes through the FfpayBaseRequest
 * overrides.
 */
package com.galvalio.pay.sub.main.model;

import java.util.ArrayList;

public class FfpayOnlineRequest extends FfpayBaseRequest {


    private String tradeOrderId;

    /**
     * 支付单号；单笔支付
     */
    private String payOrderId;
    /**
     * 批量支付，传递多笔支付单号
     */
    private ArrayList<String> payOrderIds;

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayOrderIds(ArrayList<String> payOrderIds) {
        this.payOrderIds = payOrderIds;
    }


    @Override
    public String getTradeOrderId() {
        return tradeOrderId;
    }

    /**
     * Returns only the single id; the batch list set by setPayOrderIds is read separately through
     * getPayOrderIds.
     */
    @Override
    public String getPayOrderId() {
        return payOrderId;
    }

    public ArrayList<String> getPayOrderIds() {
        return payOrderIds;
    }
}
