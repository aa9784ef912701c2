/*
 * Holds the server's answer on whether a SIM card is supported, plus the flag values that callers
 * compare it with. The outer model only wraps a DataModel whose fields are all Strings, so match
 * the String constants with equals, not ==. The int constant 1005 cannot be compared with those
 * String fields without conversion.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * SIM card judge model
 */
public class SimCardJudgeModel extends BaseErrorModel {
    /**
     * SUPPORT_FLAG, IS_ONLINE and CAN_RECHARGE all hold "1", and UNSUPPORT_FLAG and IS_OFFLINE
     * both hold "0". Passing the wrong constant still compiles and still matches, so pair each
     * constant with its own field.
     */
    public static final String SUPPORT_FLAG = "1"; //只有1表示支持的才能获取验证码
    public static final String UNSUPPORT_FLAG = "0";
    public static final String IS_OFFLINE = "0";
    public static final String IS_ONLINE = "1";
    public static final String CAN_RECHARGE = "1"; //只有该值才可以弹出充值页面
    public static final int SUPPORT_FLAG_STATUS = 1005; // 联通号码, 二嗲信息服务未开通

    /**
     * Stays null until setData is called or the response is filled in, so null-check getData
     * before reading any field.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * data部分
     */
    public static class DataModel extends BaseErrorModel implements BaseModel, Serializable {
        /**
         * 身份证号推算出的城市名称
         */
        private String cityname;
        /** 0-暂不支持卡版本递送，1-支持卡版本递送
         */
        private String supportFlag;
        /** 卡号 */
        private String iccid;
        /** 是否已开通信用支付 */
        private String creditPayFlag;
        /** 是否在线发卡 */
        private String online;
        /** 开通用户的对应商圈id */
        private String shopid;
        /** 用户是否可以充值   1 可以，0 不可以*/
        private String rechargeFlag;
        /**check if can open CreditCard*/
        private String channelOnlyFlag;
        /** 用户的手机号号码归属类型： 1，联通 2，移动 */
        private String cardType;

        /**
         * wifi开通页上 sim卡的半张图片信息 获取失败为0
         */
        private String halfCardImgUrl;

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        /**
         * Returned as a raw String; SUPPORT_FLAG.equals(getSupportFlag()) is false for null, "0"
         * and any other text, so only "1" passes that test.
         */
        public String getSupportFlag() {
            return supportFlag;
        }

        public void setSupportFlag(String supportFlag) {
            this.supportFlag = supportFlag;
        }

        /**
         * Pairs with IS_ONLINE and IS_OFFLINE; a null value equals neither, so a test against only
         * one of them puts null on the other side.
         */
        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        /**
         * Compare with CAN_RECHARGE.equals(getRechargeFlag()) so that a null flag gives false
         * instead of throwing.
         */
        public String getRechargeFlag() {
            return rechargeFlag;
        }

        public void setRechargeFlag(String rechargeFlag) {
            this.rechargeFlag = rechargeFlag;
        }

        public String getChannelOnlyFlag() {
            return channelOnlyFlag;
        }

        public void setChannelOnlyFlag(String channelOnlyFlag) {
            this.channelOnlyFlag = channelOnlyFlag;
        }

        public String getCreditPayFlag() {
            return creditPayFlag;
        }

        public void setCreditPayFlag(String creditPayFlag) {
            this.creditPayFlag = creditPayFlag;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getHalfCardImgUrl() {
            return halfCardImgUrl;
        }

        public void setHalfCardImgUrl(String halfCardImgUrl) {
            this.halfCardImgUrl = halfCardImgUrl;
        }
    }

}
