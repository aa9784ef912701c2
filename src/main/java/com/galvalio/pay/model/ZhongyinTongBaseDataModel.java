/*
 * Carries the account-initialisation response: member, channel and merchant identifiers plus card
 * number, status, balance, activation, signing state and recharge limit, all as Strings. Unlike
 * the sibling models, its Data is a static class with public setters for every field except
 * rechargeLimit, so instances can also be built or edited in code.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: 中银通基础数据model</p>
 * <p>功能描述: 中银通帐户初始化返回数据格式</p>
 *
 */
public class ZhongyinTongBaseDataModel extends BaseErrorModel implements Serializable{

    /**
     * The field is public, so it can be read or replaced directly as well as through getData; it
     * stays null until assigned.
     */
    public Data data;
    public Data getData() {
        return data;
    }

    public static class Data implements Serializable{

        private String userMemCode; // 钱包会员号
        private String sourceId; // 渠道入账账号
        private String merchantId; // 商户号
        private String hasZytCard;// 是否有中银通卡
        private String zytCardNo; // 中银通卡号
        private String zytCardStatus; // 中银通卡片状态
        /**
         * The balance is a String, so totals or comparisons need parsing first, and a null or
         * non-numeric value throws when parsed.
         */
        private String cbBal;// 卡余额
        private String activeDay; // 激活日期
        private String signFlag;// 签约状态
        private String pin;
        private String rechargeLimit; //限额

        public void setZytCardNo(String zytCardNo) {
            this.zytCardNo = zytCardNo;
        }

        public void setZytCardStatus(String zytCardStatus) {
            this.zytCardStatus = zytCardStatus;
        }

        public void setCbBal(String cbBal) {
            this.cbBal = cbBal;
        }

        public void setActiveDay(String activeDay) {
            this.activeDay = activeDay;
        }

        public void setUserMemCode(String userMemCode) {
            this.userMemCode = userMemCode;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        /**
         * Stores the raw string; nothing here checks it against zytCardNo.
         */
        public void setHasZytCard(String hasZytCard) {
            this.hasZytCard = hasZytCard;
        }

        public String getHasZytCard() {
            return hasZytCard;
        }

        public String getZytCardNo() {
            return zytCardNo;
        }

        public String getZytCardStatus() {
            return zytCardStatus;
        }

        public String getCbBal() {
            return cbBal;
        }

        public String getActiveDay() {
            return activeDay;
        }

        public String getUserMemCode() {
            return userMemCode;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public String getPin() {
            return pin;
        }
        /**
         * rechargeLimit has no setter, so unlike the other fields it keeps whatever the parser or
         * reflection put there, or null.
         */
        public String getRechargeLimit() {
            return rechargeLimit;
        }
    }
}
