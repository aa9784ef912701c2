/*
 * Collects the parameters of a payment request: app id, order number, card, merchant, payment
 * instruction, password, pay method, signature, token and one-time code. It implements
 * IFfpayRequest, which extends Serializable, so an instance can be serialized as a whole. Callers
 * fill it through setters and read it through getters; no value is checked or transformed here.
 */
package com.galvalio.pay.model;

import com.galvalio.pay.interf.IFfpayRequest;

public class ExFfpayRequestParam implements IFfpayRequest {

    /**
     * 应用商户在产品系统注册时对应的appid
     */
    private int appid;
    /**
     * 应用商户下单时的单号
     */
    private String billOrderNo;
    /**
     * 卡ID
     */
    private String cardId;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 支付指令号
     */
    private String payInstructId;
    /**
     * 支付密码
     */
    private String payPwd;
    /**
     * 支付方式
     */
    private String paySort;
    /**
     * 参数签名
     */
    private String sign;
    /**
     * 用户信息系统分配的原始TOKEN值
     */
    private String token;
    /**
     * 动态口令
     */
    private String validateCode;

    /**
     * Every field except appid has a setter, so appid keeps its default of 0 unless set by other
     * means.
     */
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

    /**
     * Stores the signature as given; this class does not compute or check it, so it must be set
     * after the other fields it covers.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Stores the password string exactly as passed in.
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

    /**
     * Returns 0 when nothing has assigned the id.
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

    public String getPayInstructId() {
        return payInstructId;
    }

    public String getValidateCode() {
        return validateCode;
    }

}
