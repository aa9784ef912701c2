/*
 * Response type for one recharge order's details; the payload is a flat Data object of string
 * fields. The CARDCATEGORY constants are the values Data.getCardCategory() is compared against to
 * tell a bus card from a SIM-based card.
 */
package com.galvalio.pay.sub.card.model;

import com.galvalio.pay.sub.base.http.Response;

import java.io.Serializable;

/**
 * The category codes are strings, not ints, so compare them with equals() against cardCategory; ==
 * would fail for values built at run time.
 */
public class RechargeOrderDetailModel extends Response<RechargeOrderDetailModel.Data> {

    /**
     * 1-公交卡
     */
    public static final String CARDCATEGORY_BUS = "1";

    /**
     * 2-SIM卡
     */
    public static final String CARDCATEGORY_SIM = "2";

    /**
     * The fields mirror RechargeRecordModel.Data.Order, but without cardTypeName. The fields have
     * no setters, so a Data instance is read-only to callers.
     */
    public static class Data implements Serializable{

        private String seqNo;
        private String orderNo;
        private String paySeqNo;
        /**
         * Holds one of the two-digit status codes defined in RechargeRecordModel, such as "03" for
         * a successful recharge.
         */
        private String transStatus;
        private String cardCategory;
        private String cardType;
        private String cardNo;
        private String transTime;
        /**
         * Kept as a string, so callers must parse it before doing any arithmetic.
         */
        private String transAmount;
        private String payMethod;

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
    }

}
