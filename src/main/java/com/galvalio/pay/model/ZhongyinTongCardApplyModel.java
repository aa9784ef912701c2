/*
 * Holds the reply to a card-binding sync call: the same identifiers and card fields as the
 * initialisation data, without rechargeLimit, exposed through getters only.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: 同步绑卡</p>
 *
 */
public class ZhongyinTongCardApplyModel extends BaseErrorModel implements Serializable {

    private Data data;

    /**
     * Returns null when no data was parsed; check it before reading card fields.
     */
    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * ZhongyinTongCardApplyModel, and serialising it also serialises that outer object.
     */
    public class Data implements Serializable{

        private String userMemCode;
        private String sourceId;
        private String merchantId;
        private String hasZytCard;//是否有卡
        private String zytCardNo; // 中银通卡号
        private String zytCardStatus; // 中银通卡片状态
        private String cbBal;// 卡余额
        private String activeDay; // 激活日期
        private String signFlag;// 签约状态
        private String pin;

        /**
         * hasZytCard is a String, so test it with equals; there is no boolean form.
         */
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
    }
}
