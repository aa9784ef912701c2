package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

/**
 * The cashier order a scanned pay qrcode leads to ("ffanpay_cashier" biz content, and the data of
 * FfpayCsbOrderModel): the wallet trade number and the merchant's own trade number.
 */
public class ScanCodeCashierModel implements Serializable {

    private String tradeNo;
    private String outTradeNo;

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
}
