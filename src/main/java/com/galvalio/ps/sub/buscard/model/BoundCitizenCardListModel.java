/*
 * Response wrapper whose payload is a list of Data records, one per card, together with the string
 * constants those records carry. Every code and flag is a String, so comparisons must use equals
 * against the constants, not numbers. CitizenCardInfoModel reuses the same Data type for a single
 * card.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BoundCitizenCardListModel extends Response<List<BoundCitizenCardListModel.Data>> {

    /**
     * The four card states are two-character codes, so a value such as "1" does not equal
     * CARD_STATE_COMPLETE; compare the full string.
     */
    public static final String CARD_STATE_INIT = "00";              //  初始化状态
    public static final String CARD_STATE_COMPLETE = "01";          //  初始化完成
    public static final String CARD_STATE_PERSINAL_FAIL = "02";     //  个人化失败
    public static final String CARD_STATE_ACTIVATE_FAIL = "03";     //  激活失败

    /**
     * The version codes are single characters, unlike the two-character state codes above.
     */
    public static final String CARDTYPEVERSION_OLD = "1";           //  老版本
    public static final String CARDTYPEVERSION_NEW = "2";           //  新版本

    /**
     * All four capability constants hold the same value "1", so swapping one for another in a
     * comparison gives the same result; only the name shows which field is being tested.
     */
    public static final String RECHARGE_ENABLE = "1";               //  可充值
    public static final String BALANCE_ENABLE = "1";                //  可查余额
    public static final String DETAIL_ENABLE = "1";                 //  可看交易明细
    public static final String ONLINE_RECHARGE_ENABLE = "1";        //  可线上充值

    /**
     * OPEN has the same value as CARD_STATE_COMPLETE, so a check against either matches the same
     * strings.
     */
    public static final String OPEN = "01";


    /**
     * Implements BaseModel and Serializable; its fields are Strings, longs and one boolean, all of
     * which serialize without extra work.
     */
    public static class Data implements BaseModel, Serializable {

        /**
         * 可用服务
         */
        private String serviceAvailable;

        /**
         * serviceAvailable, serviceH5 and reason have getters only, unlike the other fields, which
         * also have setters.
         */
        private String serviceH5;

        private String reason;

        private String mideTypeId;

        /**
         * 商品型号
         */
        private String goodsModel;
        /**
         * 线上支付卡对应的商品id
         */
        private String onlineGoodsId;

        /**
         * 城市名称
         */
        private String cityName;

        /**
         * 城市code
         */
        private String cityCode;
        /**
         * 应用id
         */
        private String aid;

        private String mideId;

        private String applyName;

        /**
         * 详情开通功能，0：未开通；1：已开通
         */
        private String detailEnable;

        private String cardType;

        private String cardNo;

        /**
         * 商品id
         */
        private String cardGoodsId;

        /**
         * 商品id
         */
        private String goodsId;

        /**
         * The two picture URL fields are independent; nothing here chooses between them.
         */
        private String cardExtend1PicUrl;

        private String cardExtend2PicUrl;

        /**
         * Both times are longs that stay 0 until set; this class fixes no unit or time zone for
         * them.
         */
        private long createTime;
        private long modifyTime;

        /**
         * 余额查询开通功能，0：未开通；1：已开通
         */
        private String whetherBalance;
        private String appVersion;
        private String isOpen;
        /**
         * isDownload starts as "00" rather than null, so a record that never receives a value
         * still returns a non-null string from getIsDownload. Every other String field starts as
         * null.
         */
        private String isDownload = "00";
        private String cardCategory;

        /**
         * appVersionFlag and androidSdkVersion are strings, so ordering versions needs parsing; as
         * text, "9" compares after "10".
         */
        private String appVersionFlag;
        private String androidSdkVersion;


        /**
         * 设备号
         */
        private String deviceName;

        private String manuCode;
        /**
         * 是否开通充值
         */
        private String whetherRecharge;

        /**
         * 是否开通线上充值
         */
        private String whetherOnLineRecharge;

        /**
         * 1.旧版 2.新版
         */
        private String cardTypeVersion;

        /**
         * true-默认卡 false-非默认卡
         */
        private boolean isDefaultCard;


        public String getServiceAvailable() {
            return serviceAvailable;
        }

        public String getServiceH5() {
            return serviceH5;
        }

        public String getReason() {
            return reason;
        }

        public String getAid() {
            return aid;
        }

        /**
         * The setters assign directly without validation, so any string, including null, is
         * accepted.
         */
        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getMideId() {
            return mideId;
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

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDetailEnable() {
            return detailEnable;
        }

        public void setDetailEnable(String detailEnable) {
            this.detailEnable = detailEnable;
        }

        /**
         * cardType and cardCategory are separate fields, and nothing here keeps them consistent.
         */
        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * cardGoodsId, goodsId and onlineGoodsId are three independent fields; setting one leaves
         * the others untouched.
         */
        public String getCardGoodsId() {
            return cardGoodsId;
        }

        public void setCardGoodsId(String cardGoodsId) {
            this.cardGoodsId = cardGoodsId;
        }

        public String getOnlineGoodsId() {
            return onlineGoodsId;
        }

        public void setOnlineGoodsId(String onlineGoodsId) {
            this.onlineGoodsId = onlineGoodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Returns the raw text; compare it with RECHARGE_ENABLE by calling equals on the constant,
         * since the field may be null.
         */
        public String getWhetherRecharge() {
            return whetherRecharge;
        }

        public void setWhetherRecharge(String whetherRecharge) {
            this.whetherRecharge = whetherRecharge;
        }

        public String getWhetherOnLineRecharge() {
            return whetherOnLineRecharge;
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

        /**
         * The field comment limits it to the two CARDTYPEVERSION codes, but the setter stores any
         * string without checking.
         */
        public String getCardTypeVersion() {
            return cardTypeVersion;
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

        public String getWhetherBalance() {
            return whetherBalance;
        }

        public void setWhetherBalance(String whetherBalance) {
            this.whetherBalance = whetherBalance;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getMideTypeId() {
            return mideTypeId;
        }

        public void setMideTypeId(String mideTypeId) {
            this.mideTypeId = mideTypeId;
        }

        public String getManuCode() {
            return manuCode;
        }

        public void setManuCode(String manuCode) {
            this.manuCode = manuCode;
        }

        public String getGoodsModel() {
            return goodsModel;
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

        /**
         * Returns the raw isOpen text. OPEN holds "01", so a stored "1" would not match it.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * Returns "00" until setIsDownload is called; passing null to the setter makes it return
         * null from then on.
         */
        public String getIsDownload() {
            return isDownload;
        }

        public void setIsDownload(String isDownload) {
            this.isDownload = isDownload;
        }

        public String getCardCategory() {
            return cardCategory;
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

        public String getAndroidSdkVersion() {
            return androidSdkVersion;
        }

        public void setAndroidSdkVersion(String androidSdkVersion) {
            this.androidSdkVersion = androidSdkVersion;
        }


        /**
         * The accessors are isDefaultCard and setDefaultCard rather than get/setIsDefaultCard; the
         * value is false until set.
         */
        public boolean isDefaultCard() {
            return isDefaultCard;
        }

        public void setDefaultCard(boolean isDefaultCard) {
            this.isDefaultCard = isDefaultCard;
        }
    }
}
