/*
 * Holds one card type's application details for display: name, price and fee, images, city,
 * credit-card support, and the application entry URL with its parameter. The converting
 * constructor copies each value out of a CardTypeData and renames some along the way, so the view
 * reads flat fields instead of the nested type data. The no-argument constructor leaves every
 * string null and credit-card support false; the fields can then be filled through the setters.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;

/**
 * 城市市民卡信息设置返回bean
 */
public class BusQrcodeApplyModel implements Serializable {
    
    private String cardType;
    // 卡种名称
    private String cardTypeName;
    // 面向持卡人售价(分)
    private String cardAmt;
    // 工本费(分)
    private String cardFree;
    // 卡小图url
    private String cardLogo;
    // 卡背景图片url
    private String cardBkg;
    // 卡开通城市id
    private String CityId;
    // 是否支持信用卡（iscreditcard 为 01 时支持）
    private boolean isSupportCreditCard;
    // 申领入口url
    private String openCardUrl;
    // 传入的参数
    private String openCardUrlParam;

    /**
     * 构造函数，转换
     * @param data 卡种信息
     */
    public BusQrcodeApplyModel(CardTypeData data) {
        // Each setter touches only its own field, so the order of these calls does not matter. A
        // null data argument throws NullPointerException at this first dereference.
        setCardType(data.getCardType());
        setCardTypeName(data.getCardTypeName());
        setCardAmt(data.getCardAmt());
        setCardFree(data.getCardFree());
        // The small picture URL becomes the logo and the first extension picture URL becomes the
        // background, so changing either mapping changes which image the view shows.
        setCardLogo(data.getCardSmallPicUrl());
        setCardBkg(data.getCardExtend1PicUrl());
        setCityId(data.getCityCode());
        // Calling equals on the literal keeps a null flag safe: "01" gives true, while null, "1"
        // or "00" give false.
        setIsSupportCreditCard("01".equals(data.getIscreditcard()));
        setOpenCardUrl(data.getOpenCardUrl());
        setOpenCardUrlParam(data.getOpenCardUrlParam());
    }

    public BusQrcodeApplyModel() {
    }

    /**
     * The first six setters return this so they can be chained, e.g. new
     * BusQrcodeApplyModel().setCardType(t).setCardAmt(a). The city, credit-card and URL setters
     * return void, so they must end a chain.
     */
    public BusQrcodeApplyModel setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public BusQrcodeApplyModel setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
        return this;
    }

    public BusQrcodeApplyModel setCardFree(String cardFree) {
        this.cardFree = cardFree;
        return this;
    }

    public BusQrcodeApplyModel setCardAmt(String cardAmt) {
        this.cardAmt = cardAmt;
        return this;
    }

    public BusQrcodeApplyModel setCardLogo(String cardLogo) {
        this.cardLogo = cardLogo;
        return this;
    }

    public BusQrcodeApplyModel setCardBkg(String cardBkg) {
        this.cardBkg = cardBkg;
        return this;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCardBkg() {
        return cardBkg;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardFree() {
        return cardFree;
    }

    public String getCardAmt() {
        return cardAmt;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public String getCityId() {
        return CityId;
    }

    public boolean isSupportCreditCard() {
        return isSupportCreditCard;
    }

    public void setIsSupportCreditCard(boolean isSupportCreditCard) {
        this.isSupportCreditCard = isSupportCreditCard;
    }

    public String getOpenCardUrl() {
        return openCardUrl;
    }

    public void setOpenCardUrl(String openCardUrl) {
        this.openCardUrl = openCardUrl;
    }

    public String getOpenCardUrlParam() {
        return openCardUrlParam;
    }

    public void setOpenCardUrlParam(String openCardUrlParam) {
        this.openCardUrlParam = openCardUrlParam;
    }
}
