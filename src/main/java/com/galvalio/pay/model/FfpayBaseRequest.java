/*
 * Abstract base for a payment request. It holds the fields every request kind shares: pay type,
 * card id, token, payment password, pay instruct id and validation code. Each has a plain setter
 * and getter. The two order ids are left abstract, and FfpayOfflineRequest and FfpayOnlineRequest
 * map them onto their own fields.
 */
package com.galvalio.pay.model;

import com.galvalio.pay.interf.IFfpayRequest;

/**
 * 支付请求基类
 *
 */
public abstract class FfpayBaseRequest implements IFfpayRequest {
    /** 支付方式ID */
    private String payType;
    /** 请求参数卡id httpRequestBuilder可省略 */
    private String cardId;
    /** 请求Token httpRequestBuilder可省略 */
    private String token;
    /** 支付密码 混合支付可省略 */
    private String payPwd;
    /** 卡类型 即支付方式 下单时必传 */
    private String payInstructId;
    /** 验证码 */
    private String validateCode;

    /**
     * Stores the value as given, with no check for null or empty text; every setter in this class
     * works the same way.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /***
     * 交易类型
     */
    public String getPayType() {
        return payType;
    }

    /***
     * @param cardId
     *            卡Id
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /***
     * @param token
     *            请求Token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param payPwd
     *            支付密码
     */
    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayInstructId(String payInstructId) {
        this.payInstructId = payInstructId;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getCardId() {
        return cardId;
    }


    public String getToken() {
        return token;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getPayInstructId() {
        return payInstructId;
    }

    public String getValidateCode() {
        return validateCode;
    }

    /***
     * @return first step order
     */
    public abstract String getPayOrderId();

    /**
     * Works with getPayOrderId: the offline request answers with its outTradeNo here and the
     * online request with its tradeOrderId.
     */
    public abstract String getTradeOrderId();
}
