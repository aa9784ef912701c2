/*
 * Serializable request parameters for a payment call. They cover card, merchant, bill order
 * number, pay sort, token, sign, password, bound-card id and verification code, each with a plain
 * setter and getter. appid has only a getter and nothing here assigns it, so a newly constructed
 * instance reports 0.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.pay.sub.main.interf.IFfpayRequest;

public class ExFfpayRequestParam implements IFfpayRequest {
    //app id
    private int appid;
    //卡id
    private String cardId;
    //商户id
    private String merchantId;
    //账单订单号（钱袋宝账单号）
    private String billOrderNo;
    //支付类型
    private String paySort;
    private String token;
    private String sign;
    /**
     * payPwd is a plain String field, and it is written out with the rest of the object because
     * IFfpayRequest is Serializable.
     */
    private String payPwd;
    private String payInstructId;//银行卡绑卡id
    private String validateCode; // 验证码

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public void setPaySort(String paySort) {
        this.paySort = paySort;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayInstructId(String payInstructId) {this.payInstructId = payInstructId;}

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * No matching setter exists in this class.
     */
    public int getAppid() {
        return appid;
    }

    public String getCardId() {
        return cardId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getPaySort() {
        return paySort;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getPayInstructId() {return payInstructId;}

    public String getValidateCode() {
        return validateCode;
    }
}
