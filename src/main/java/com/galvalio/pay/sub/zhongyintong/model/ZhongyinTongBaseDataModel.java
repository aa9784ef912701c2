/*
 * Carries card and account details as a nested Data object, which the Response base class is typed
 * with. Every Data value is a String and stays null until something sets it, and nothing here
 * parses, checks or converts the values. Ten of the eleven fields have both a setter and a getter,
 * so callers can build or edit a Data by hand, while rechargeLimit has only a getter.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongBaseDataModel extends Response<ZhongyinTongBaseDataModel.Data> {

    /**
     * Data is Serializable, so every field must be serializable too, and all eleven are Strings.
     */
    public static class Data implements Serializable {

        private String zytCardNo;
        private String zytCardStatus;
        private String cbBal;
        private String activeDay;
        private String userMemCode;
        private String sourceId;
        private String merchantId;
        private String signFlag;
        private String pin;
        private String hasZytCard;
        /**
         * rechargeLimit has no setter or constructor, so only code that writes private fields
         * directly, such as reflection, can fill it. A Data built through its setters always
         * returns null here.
         */
        private String rechargeLimit;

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

        public String getRechargeLimit() {
            return rechargeLimit;
        }
    }
}
