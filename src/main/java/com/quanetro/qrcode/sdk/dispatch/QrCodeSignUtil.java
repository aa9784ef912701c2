package com.quanetro.qrcode.sdk.dispatch;

import java.io.Serializable;

/**
 * Request model of a qrcode request: card number, app id (card type) and the name of the
 * Requestor that serves it.
 */
public class QrCodeSignUtil implements Serializable {
    private String cardNo;
    private String appId;
    private String requestorName;

    public QrCodeSignUtil() {
    }

    public QrCodeSignUtil(String cardNo, String appId, String requestorName) {
        this.cardNo = cardNo;
        this.appId = appId;
        this.requestorName = requestorName;
    }

    public static QrCodeSignUtil sign(String cardNo, String appId, String requestorName) {
        return new QrCodeSignUtil(cardNo, appId, requestorName);
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }
}
