/*
 * Holds the result of a failed payment: merchant id, trade number, order number, error code and
 * error message. Only errMsg has a setter, so callers can replace the message while the other
 * fields stay as received.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * 失败
 */
public class PayFailModel implements Serializable{
    //merchantId : [String]商户号
    //tradeNo : [String]交易号
    //outTradeNo : [String]订单号
    //errCode : [String]错误码
    //errMsg : [String]错误描述

    String merchantId;
    /**
     * The fields have package access, so classes in com.galvalio.pay.model can read or set them
     * directly.
     */
    String tradeNo;
    String outTradeNo;
    String errCode;
    String errMsg;

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
