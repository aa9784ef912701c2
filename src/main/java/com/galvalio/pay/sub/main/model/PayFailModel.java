/*
 * Holds a failed payment's error code and message, its trade numbers and its merchant id. Only
 * errMsg has a setter, so callers can replace the message while the other fields stay unchanged.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class PayFailModel implements Serializable{

    String errCode;
    String errMsg;

    String outTradeNo;
    String tradeNo;
    String merchantId;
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
