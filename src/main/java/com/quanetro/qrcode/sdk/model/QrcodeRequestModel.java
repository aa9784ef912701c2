/*
 * Request fields for a QR code call. RequestModelParser.toQueryString emits only the fields marked
 * @QueryParam, while toMap takes every non-null field, signature included. cardNo and cardType
 * have defaults, so they appear unless set to null.
 */
package com.quanetro.qrcode.sdk.model;

/**
 * 线上线下二维码的请求数据模型
 * <p>
 */
public class QrcodeRequestModel extends RequestModel {

    /**
     * 应用id
     */
    @QueryParam
    private String appId;

    /**
     * 会员号
     */
    @QueryParam
    private String cardNo = "11213";

    /**
     * 卡类型
     */
    @QueryParam
    private String cardType = "3";

    /**
     * 公钥标示
     */
    @QueryParam
    private String pubKey;

    /**
     * 请求时间
     */
    @QueryParam
    private String requestTime;

    /**
     * 签名
     */
    private String signature;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
