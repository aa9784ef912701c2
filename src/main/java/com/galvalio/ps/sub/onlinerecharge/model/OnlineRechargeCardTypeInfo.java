/*
 * Describes one card type for online recharge: city fields, goods and other identifier strings,
 * device and version fields, picture URLs, flag fields, and a list of individual cards. Most
 * fields have getter and setter pairs. The big, middle and small picture URLs, proTitle,
 * balancedesc, isquestion, questionurl and isBalance have getters only, so they keep their
 * defaults unless a reflective reader fills them. clone makes a shallow copy, so copies share the
 * cards list. Lists of these objects are the payloads of OnlineRechargeGetCardsModel and
 * OnlineRechargeOftenCardModel.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeCardTypeInfo implements BaseModel, Serializable, Cloneable {
    /**
     * Being static final, it can be read without an instance; the card fields it would be compared
     * with are Strings, so such a comparison needs equals rather than ==.
     */
    public static final String PLUS_CARD_NO = "pluscard";

    public static final int BALANCE_DISPLAY = 1; // 是否在余额查询页面中显示
    /**
     * BALANCE_DISPLAY and this constant are the int values 1 and 0. isBalance and isquestion are
     * the int fields here, while whetherBalance is a String, so these constants cannot be compared
     * with whetherBalance directly.
     */
    public static final int BALANCE_NOT_DISPLAY = 0;
    private String cityId;

    private String cityEn;
    private String cityName;
    private String cityCode;
    /**
     * Flag-like fields such as whetherRecharge, whetherOnLineRecharge, whetherBalance and isOpen
     * are Strings, not booleans. Tests against them must use equals and must allow for null, their
     * value until a setter or reader assigns one.
     */
    private String whetherRecharge;
    private String whetherOnLineRecharge;
    private String goodsId;
    private String onlineGoodsId;
    private String cardGoodsId;
    private String aid;
    private String applyName;
    private String mideId;
    /**
     * createTime and modifyTime are primitive longs, so an unset time reads as 0 rather than null.
     */
    private long createTime;
    private long modifyTime;
    private String whetherBalance;
    private String deviceName;
    private String mideTypeId;
    private String manuCode;
    private String goodsModel;
    private String appVersion;
    private String isOpen;
    /**
     * It starts at "00" instead of null, so getIsDownload returns that value until setIsDownload
     * or a reader replaces it.
     */
    private String isDownload = "00";
    private String cardCategory;
    private String appVersionFlag;
    private String androidSdkVersion;
    private String cardExtend1PicUrl;
    private String cardExtend2PicUrl;
    private String cardMiddlePicUrl;
    private String cardSmallPicUrl;
    private String cardBigPicUrl;

    public String getCardBigPicUrl() {
        return cardBigPicUrl;
    }

    public String getCardMiddlePicUrl() {
        return cardMiddlePicUrl;
    }

    public String getCardSmallPicUrl() {
        return cardSmallPicUrl;
    }

    /**
     * It writes the type-level memoName, which is declared further down. That field is independent
     * of the memoName inside each OnlineRechargeCard in cards, so setting it here does not change
     * any per-card name.
     */
    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public String getMemoName() {
        return memoName;
    }

    private String cardTypeName;
    private String cardTypeVersion;
    /**
     * It is null until setCards or a reader assigns it. setCards stores the caller's reference, so
     * later changes to that list show up here.
     */
    private List<OnlineRechargeCard> cards;
    private String memoName;

    /**
     * One card under this type, with private fields and getters only; cardNo and memoName are
     * filled only reflectively. It does not implement Cloneable, and clone of the outer class does
     * not copy these elements.
     */
    public static class OnlineRechargeCard implements BaseModel, Serializable{
	    private String cardNo;
        public String getCardNo() {
            return cardNo;
        }

        public String getMemoName() {
            return memoName;
        }

        private String memoName;
    }

    public String getCardType() {
        return cardType;
    }

    private String proTitle;


    private String balancedesc;
    public String getProTitle() {
        return proTitle;
    }


    public String getCityId() {
        return cityId;
    }
    public String getCityEn() {
        return cityEn;
    }
    public String getCityName() {
        return cityName;
    }


    public String getWhetherOnLineRecharge() {
        return whetherOnLineRecharge;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOnlineGoodsId() {
        return onlineGoodsId;
    }

    public String getAid() {
        return aid;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getMideId() {
        return mideId;
    }

    public String getWhetherBalance() {
        return whetherBalance;
    }

    /**
     * @return 卡厂商名称
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @return 卡参数id
     */
    public String getMideTypeId() {
        return mideTypeId;
    }

    /**
     * @return 卡厂商编码
     */
    public String getManuCode() {
        return manuCode;
    }

    /**
     * @return 卡商品型号
     */
    public String getGoodsModel() {
        return goodsModel;
    }

    /**
     * @return 卡分类
     */
    public String getCardCategory() {
        return cardCategory;
    }

    /**
     * @return android版本
     */
    public String getAndroidSdkVersion() {
        return androidSdkVersion;
    }


    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardTypeVersion() {
        return cardTypeVersion;
    }

    /**
     * A single card number held on the type entry itself. It is separate from the cardNo in each
     * element of cards, and nothing here keeps the two in step.
     */
    private String cardNo;
    private String cardType;
    private int isquestion;
    private String questionurl;
    /**
     * It defaults to 0, which equals BALANCE_NOT_DISPLAY, whenever no reader fills it.
     */
    private int isBalance;
    /**
     * Unlike isBalance and isquestion, this flag is a String and has a setter, so its unset value
     * is null, not 0.
     */
    private  String  detailEnable;

    public int getIsquestion() {
        return isquestion;
    }

    public String getQuestionurl() {
        return questionurl;
    }

    public String getBalancedesc() {
        return balancedesc;
    }



    public int getIsBalance() {
        return isBalance;
    }

    public String getDetailEnable() {
        return detailEnable;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set. Modifying it
     * changes this object and also every clone made from it.
     */
    public List<OnlineRechargeCard> getCards() {
        return cards;
    }


    /**
     * Overrides the protected Object.clone as public. super.clone copies each field value into a
     * new instance: strings and numbers carry over, while the cards list and its elements are
     * shared rather than duplicated. Because the class implements Cloneable, super.clone does not
     * throw here; the catch only prints and would return null. The result is typed Object, so
     * callers need a cast.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
           System.out.println(e.toString());
        }
        return o;
    }
    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
    /**
     * Replaces only this instance's reference, so calling it on a clone detaches that clone from
     * the list it shared with the original.
     */
    public void setCards( List<OnlineRechargeCard> cards) {
        this.cards = cards;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setMideId(String mideId) {
        this.mideId = mideId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDetailEnable(String detailEnable) {
        this.detailEnable = detailEnable;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardGoodsId() {
        return cardGoodsId;
    }

    public void setCardGoodsId(String cardGoodsId) {
        this.cardGoodsId = cardGoodsId;
    }

    public void setOnlineGoodsId(String onlineGoodsId) {
        this.onlineGoodsId = onlineGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getWhetherRecharge() {
        return whetherRecharge;
    }

    public void setWhetherRecharge(String whetherRecharge) {
        this.whetherRecharge = whetherRecharge;
    }

    public void setWhetherOnLineRecharge(String whetherOnLineRecharge) {
        this.whetherOnLineRecharge = whetherOnLineRecharge;
    }

    public String getCardExtend1PicUrl() {
        return cardExtend1PicUrl;
    }

    public void setCardExtend1PicUrl(String cardExtend1PicUrl) {
        this.cardExtend1PicUrl = cardExtend1PicUrl;
    }

    public String getCardExtend2PicUrl() {
        return cardExtend2PicUrl;
    }

    public void setCardExtend2PicUrl(String cardExtend2PicUrl) {
        this.cardExtend2PicUrl = cardExtend2PicUrl;
    }

    public void setCardTypeVersion(String cardTypeVersion) {
        this.cardTypeVersion = cardTypeVersion;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setWhetherBalance(String whetherBalance) {
        this.whetherBalance = whetherBalance;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMideTypeId(String mideTypeId) {
        this.mideTypeId = mideTypeId;
    }

    public void setManuCode(String manuCode) {
        this.manuCode = manuCode;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public String getAppVersionFlag() {
        return appVersionFlag;
    }

    public void setAppVersionFlag(String appVersionFlag) {
        this.appVersionFlag = appVersionFlag;
    }

    public void setAndroidSdkVersion(String androidSdkVersion) {
        this.androidSdkVersion = androidSdkVersion;
    }
}
