/*
 * Models the detail of a card recharge order. Data carries card and device identity, amounts,
 * transaction status and timing, retry bookkeeping, and an optional OnlineRechageBean with city
 * and card information. Unlike most of these models, Data also has setters, so a caller can update
 * an order record locally. Some setters return this for chaining and others return void. The
 * TRANSSTATUS_ constants are two-character strings, the same String form as transStatus.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 充值订单详情bean
 */
public class RechargeOrderDetailModel extends Response<RechargeOrderDetailModel.Data>{

    /**
     * The codes are zero-padded two-digit strings, so they must be compared with equals(). The set
     * skips "04" and "06" through "09", so a transStatus with one of those values matches no
     * constant.
     */
    public static final String TRANSSTATUS_NOT_PAY = "00";
    public static final String TRANSSTATUS_PAYED =  "01";
    public static final String TRANSSTATUS_RECHARGING = "02";
    public static final String TRANSSTATUS_RECHARGE_SUCCESS =  "03";
    public static final String TRANSSTATUS_RECHARGE_CANCEL = "05";
    public static final String TRANSSTATUS_RECHARGE_REFUNDING =  "10";
    public static final String TRANSSTATUS_RECHARGE_REFUND_SERVED =  "11";
    public static final String TRANSSTATUS_RECHARGE_REFUND_SUCESS =  "12";
    public static final String TRANSSTATUS_RECHARGE_REFUND_FAILED = "13";

    /**
     * Amounts are doubles while transAmount is a String, so the same sum can appear in two forms
     * and transAmount must be parsed before arithmetic. Fields without setters are never assigned
     * in the class and keep their initial values unless filled by reflection.
     */
    public static class Data implements Serializable {
        private String aid;
        private String applyName;
        private String cardCategory;
        private String cardNo;
        private String cardType;
        private String cardExtend1PicUrl;
        private String cardExtend2PicUrl;
        private String cardGoodsId;
        private String onlineGoodsId;
        private String goodsId;
        private String cardTypeVersion;
        private String goodsModel;
        private String manuCode;
        private String mideId;
        private String mideTypeId;
        private String orderNo;
        private String paySeqNo;
        private String deviceName;
        private String whetherRecharge;
        private OnlineRechageBean onlineRechage;
        private String whetherOnLineRecharge;
        /**
         * isDownload starts as "00" instead of null, so a freshly built Data reads "00".
         * getIsDownload returns null only if setIsDownload(null) is called or a deserializer
         * writes null explicitly.
         */
        private String isDownload="00";

        /**
         * These amounts are primitive doubles, so an absent amount reads as 0.0. They also carry
         * binary rounding: 0.1 + 0.2 gives 0.30000000000000004, so displayed values need rounding.
         */
        private double couponAmount;
        private double discountAmount;
        private double refundAmount;
        private double payAmount;

        private String seqNo;
        private String transAmount;
        private String transStatus;
        private String transTime;
        private String transType;
        private String androidSdkVersion;
        private String appVersion;
        private String payMethod;
        private String cityCode;
        private String cityName;
        private String detailEnable;

        /**
         * The timing and retry values are primitive ints defaulting to 0. retryCounter is exposed
         * through two getter names, getRetryCounter and getRetryCount, and written only through
         * setRetryCount.
         */
        private int rechargeTime;
        private int persoTime;
        private int retryTime;
        private int retryCounter;
        private int hadRetryCounter;    //已经重试充值

        public int getHadRetryCounter() {
            return hadRetryCounter;
        }

        /**
         * Returns this so calls can chain, for example
         * data.setHadRetryCounter(1).setCardOriginalBalance(10.5f). The value is not checked
         * against retryCounter here, so any bound must be enforced by the caller.
         */
        public Data setHadRetryCounter(int hadRetryCounter) {
            this.hadRetryCounter = hadRetryCounter;
            return this;
        }

        /**
         * Stored as a float, unlike the double amounts, so only about seven significant digits
         * survive. For example, 1234567.89f is stored as 1234567.875, so cents are lost from
         * around a million upward.
         */
        private float cardOriginalBalance; //卡原始余额

        public float getCardOriginalBalance() {
            return cardOriginalBalance;
        }

        public Data setCardOriginalBalance(float cardOriginalBalance) {
            this.cardOriginalBalance = cardOriginalBalance;
            return this;
        }

        /**
         * Reads the same field as getRetryCount, so any change to how the retry count is read has
         * to be made in both getters.
         */
        public int getRetryCounter() {
            return retryCounter;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getSeqNo() {
            return seqNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaySeqNo() {
            return paySeqNo;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public String getCardCategory() {
            return cardCategory;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getTransType() {
            return transType;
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

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDetailEnable() {
            return detailEnable;
        }

        public int getRechargeTime() {
            return rechargeTime;
        }

        public int getRetryTime() {
            return retryTime;
        }

        public String getCardGoodsId() {
            return cardGoodsId;
        }

        public String getOnlineGoodsId() {
            return onlineGoodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getWhetherRecharge() {
            return whetherRecharge;
        }

        public String getWhetherOnLineRecharge() {
            return whetherOnLineRecharge;
        }

        public int getPersoTime() {
            return persoTime;
        }

        public String getCardExtend1PicUrl() {
            return cardExtend1PicUrl;
        }

        public String getCardExtend2PicUrl() {
            return cardExtend2PicUrl;
        }

        public String getCardTypeVersion() {
            return cardTypeVersion;
        }

        /**
         * This getter is private, so mideTypeId can be written from outside through setMideTypeId
         * but read only inside Data.
         */
        private String getMideTypeId() {
            return mideTypeId;
        }

        public String getManuCode() {
            return manuCode;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public int getRetryCount() {
            return retryCounter;
        }

        public void setRetryCount(int retryCount) {
            this.retryCounter = retryCount;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setMideTypeId(String mideTypeId) {
            this.mideTypeId = mideTypeId;
        }

        public void setMideId(String mideId) {
            this.mideId = mideId;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        //是否重新下载
        public String getIsDownload() {
            return isDownload;
        }

        public void setIsDownload(String isDownload) {
            this.isDownload = isDownload;
        }

        public String getAndroidSdkVersion() {
            return androidSdkVersion;
        }

        public OnlineRechageBean getOnlineRechage() {
            return onlineRechage;
        }

        /**
         * Unlike the void setters above, this setter returns this, so it chains with setApplyName,
         * for example data.setCardNo(no).setApplyName(name).
         */
        public Data setCardNo(String cardNo) {
            this.cardNo = cardNo;
            return this;
        }

        public Data setApplyName(String applyName) {
            this.applyName = applyName;
            return this;
        }


    }

    /**
     * Holds city and card descriptors for online recharge and is reached from Data through
     * onlineRechage. Every field has both a getter and a setter. Its cardType is an int while
     * Data.cardType is a String, so the two cannot be compared without converting one of them.
     */
    public static class OnlineRechageBean implements Serializable{

        private String extCityCode;
        private String cardName;
        private String cityName;
        private String cityId;
        private String proTitle;
        private String createTime;
        private String ext1;
        private String balancedesc;
        private String modifyTime;
        private String questionurl;
        private String cityEn;

        /**
         * isquestion and isBalance are primitive ints defaulting to 0, sitting beside the String
         * fields questionurl and balancedesc, which default to null.
         */
        private int isquestion;
        private int isBalance;
        private int id;
        private int cardType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getQuestionurl() {
            return questionurl;
        }

        public void setQuestionurl(String questionurl) {
            this.questionurl = questionurl;
        }

        public String getProTitle() {
            return proTitle;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getExtCityCode() {
            return extCityCode;
        }

        public void setExtCityCode(String extCityCode) {
            this.extCityCode = extCityCode;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getBalancedesc() {
            return balancedesc;
        }

        public void setBalancedesc(String balancedesc) {
            this.balancedesc = balancedesc;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getIsBalance() {
            return isBalance;
        }

        public void setIsBalance(int isBalance) {
            this.isBalance = isBalance;
        }

        public int getIsquestion() {
            return isquestion;
        }

        public void setIsquestion(int isquestion) {
            this.isquestion = isquestion;
        }

        public String getCityEn() {
            return cityEn;
        }

        public void setCityEn(String cityEn) {
            this.cityEn = cityEn;
        }
    }
}
