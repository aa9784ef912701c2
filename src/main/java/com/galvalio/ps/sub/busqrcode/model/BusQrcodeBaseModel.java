/*
 * Carries only a card's type and number, read through getters; it is the payload of
 * BusQrcodeEnrollCardModel.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;

/**
 * 市民卡基本信息BaseModel
 */
public class BusQrcodeBaseModel implements Serializable {
    // 卡种类
    private String cardType;
    // 卡号
    private String cardNo;

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }
}
