/*
 * Abstract base for payment requests. It holds the payment type, card, token, password, bound-card
 * id, verification code, coupon number and instalment info, each with accessors. It leaves the two
 * order ids to subclasses, so each subclass decides where getPayOrderId and getTradeOrderId come
 * from. RequestHandler accepts any subclass of it.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.galvalio.pay.sub.main.interf.IFfpayRequest;

public abstract class  FfpayBaseRequest implements IFfpayRequest {
    /**
     * payType is a String here, while GalvalioPaymentRequestModel.Data keeps its paySort as an
     * int.
     */
    private String payType;
    //卡id
    private String cardId;

    private String token;
    private String payPwd;

    /**
     * 当选择云闪付时，该值随后台返回
     */
    private String payInstructId;
    private String validateCode; // 验证码

    private String couponNo; //优惠券No

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayInstructId(String payInstructId) {this.payInstructId = payInstructId;}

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

    public String getPayInstructId() {return payInstructId;}

    public String getValidateCode() {
        return validateCode;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    /**
     * stageInfo stays null unless setStageInfo is called; placing it after the other accessors has
     * no effect on behaviour.
     */
    private FfpayKyhCreditStageTryModel.StageInfo stageInfo;    //分期信息

    public FfpayKyhCreditStageTryModel.StageInfo getStageInfo() {
        return stageInfo;
    }

    public void setStageInfo(FfpayKyhCreditStageTryModel.StageInfo stageInfo) {
        this.stageInfo = stageInfo;
    }

    /**
     * 钱袋宝订单号
     */
    public abstract String getPayOrderId();
    /**
     * 飞凡订单号 目前为商户订单号
     * 商超场景：生成账单之后为账单id
     * 博纳影城场景：下单之后的订单号
     */
    public abstract String getTradeOrderId();
}
