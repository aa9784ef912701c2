package com.galvalio.pay.sub.main.model;

/**
 * Pay request of a scanned (C to B) cashier order. As with the offline request, outTradeNo is the
 * trade order id and tradeNo the pay order id; payToken comes with the default channel.
 */
public class FfpayCsbRequest extends FfpayBaseRequest {

    private String tradeNo;
    private String outTradeNo;
    private String payToken;

    @Override
    public String getTradeOrderId() {
        return outTradeNo;
    }

    @Override
    public String getPayOrderId() {
        return tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
