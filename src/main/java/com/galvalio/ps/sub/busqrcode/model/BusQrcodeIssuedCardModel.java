/*
 * Describes one issuer's card entry within the city lists of BusQrcodeAllIssuedCardModel: issuer
 * identity, card type, flags, timestamps, status and CardTypeData. All of it is read through
 * getters only.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;

/**
 * 城市市民卡发卡列表项
 */
public class BusQrcodeIssuedCardModel implements Serializable {

    // 发卡方ID
    private int issuerid;
    // 发卡方名字
    private String issuerName;
    // 发卡方代码
    private String issuerCode;
    // 发卡方地址
    private String issuerAddr;
    // 卡种
    private String cardType;
    // 开通标志
    private String onoff;
    // 创建时间
    private String createtime;
    // 修改时间
    private String modifytime;
    // 产品开通状态
    private int opened;
    // 卡状态
    private String cardStatus;
    // 卡种信息
    private CardTypeData cardTypeData;

    /**
     * issuerid and opened are int, so a value that was never set reads as 0 rather than null,
     * while the string fields read as null. A 0 therefore cannot be told apart from a real zero.
     */
    public int getIssuerid() {
        return issuerid;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getIssuerAddr() {
        return issuerAddr;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOnoff() {
        return onoff;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getModifytime() {
        return modifytime;
    }

    public int getOpened() {
        return opened;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public CardTypeData getCardTypeData() {
        return cardTypeData;
    }
}
