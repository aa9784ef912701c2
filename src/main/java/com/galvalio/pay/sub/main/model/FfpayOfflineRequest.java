/*
 * Request object for an offline payment that extends FfpayBaseRequest. It maps its own trade
 * numbers onto the base class's two order identifiers and adds merchant, amount and auth code
 * fields that are set one by one.
 */
package com.galvalio.pay.sub.main.model;

public class FfpayOfflineRequest extends FfpayBaseRequest {
    private String tradeNo;
    private String outTradeNo;
    private String merchantId;
    private String orderAmount;
    private String merchantName;
    private String authCode;

    /**
     * Returns outTradeNo, so whatever was passed to setOutTradeNo is what base-class code sees as
     * the trade order id.
     */
    @Override
    public String getTradeOrderId() {
        return outTradeNo;
    }

    /**
     * Returns tradeNo as the pay order id; the trade number has no other getter.
     */
    @Override
    public String getPayOrderId() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
