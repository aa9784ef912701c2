/*
 * Describes one card type for display and service: picture URLs in several sizes, names, balance,
 * city and goods identifiers, and links for lines and for opening a card. No setter or constructor
 * is declared, so the shown code only reads the fields. A new instance returns null from every
 * String getter and from getCitySupportList, and 0 from getShowCardNo. Several fields, such as
 * acType, cardType, isFF, isCloseCard, cardId and logOutFlag, share names with fields of
 * BusQrcodeTransCardDataModel.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CardTypeData implements Serializable {

    /**
     * 卡识别码
     */
    private String acType;
    /**
     * 卡图片小图
     */
    private String cardSmallPicUrl;
    /**
     * 卡图片中图
     */
    private String cardMiddlePicUrl;
    /**
     * 卡图片大图
     */
    private String cardBigPicUrl;
    /**
     * 卡片附加信息1的图片
     */
    private String cardExtend1PicUrl;
    /**
     * 卡片附加信息2的图片
     */
    private String cardExtend2PicUrl;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 卡名称
     */
    private String cardTypeName;
    /**
     * 余额是否不显示
     */
    private String cardFree;
    /**
     * 余额
     */
    private String cardAmt;
    /**
     * 卡类型编码
     */
    private String cardCategory;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 城市编码
     */
    private String cityCode;
    /**
     * 卡名称(缩略的)
     */
    private String cardTypeNameSimple;
    /**
     * 货物ID
     */
    private String goodsId;
    /**
     * 线上的货物ID
     */
    private String onlineGoodsId;

    /**
     * The only primitive field, so when unset it reads 0 rather than null.
     */
    private int showCardNo;
    private String openURL;
    private String isFF;
    /**
     * 是否是联盟卡
     */
    private String isCloseCard;
    /**
     * 线路详情的查询url
     */
    private String lineUrl;

    /**
     * 开卡服务url
     */
    private String openCardUrl;
    /**
     * 开卡服务url参数
     */
    private String openCardUrlParam;

    /**
     * 是否是联名卡
     */
    private String iscreditcard;

    /**
     * 可以支持的城市列表
     */
    private ArrayList<String> citySupportList;

    /**
     * 卡支持的城市列表
     */
    private String supportCities;

    private String cardId;

    private String logOutFlag;

    //是否调用sdk提供的充值
    private String callSdk;

    public String getCardSmallPicUrl() {
        return cardSmallPicUrl;
    }

    public String getCardExtend1PicUrl() { return cardExtend1PicUrl; }

    public String getCardMiddlePicUrl() { return cardMiddlePicUrl; }

    public String getCardExtend2PicUrl() { return cardExtend2PicUrl; }

    public String getCardBigPicUrl() {
        return cardBigPicUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * cardFree, like isFF, isCloseCard, iscreditcard and callSdk, is a String flag rather than a
     * boolean, so callers compare its text and must allow for null.
     */
    public String getCardFree() {
        return cardFree;
    }

    public String getCardAmt() {
        return cardAmt;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOnlineGoodsId() {
        return onlineGoodsId;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCardTypeNameSimple() {
        return cardTypeNameSimple;
    }

    public int getShowCardNo() {
        return showCardNo;
    }

    public String getOpenURL() {
        return openURL;
    }

    public String getIsFF() {
        return isFF;
    }

    public String getIsCloseCard() {
        return isCloseCard;
    }

    public String getAcType() {
        return acType;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes cities changes this
     * object's list too.
     */
    public ArrayList<String> getCitySupportList() {
        return citySupportList;
    }

    public String getOpenCardUrl() {
        return openCardUrl;
    }

    public String getOpenCardUrlParam() {
        return openCardUrlParam;
    }

    /**
     * supportCities is a single string kept apart from citySupportList; nothing here derives one
     * from the other.
     */
    public String getSupportCities() {
        return supportCities;
    }

    public String getLogOutFlag() {
        return logOutFlag;
    }

    public String getCallSdk() {
        return callSdk;
    }

    public String getIscreditcard() {
        return iscreditcard;
    }
}
