/*
 * Carries the detail of one recharge order, with Response typed with Data. Data's string fields
 * give the identifiers, status, card category and type, card number, time, amount and pay method.
 * Values are read through getters only and are compared as strings against codes such as the
 * card-category constants below.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class RechargeOrderDetailModel extends Response<RechargeOrderDetailModel.Data> {

    /**
     * RechargeRecordModel declares the same two codes separately, so changing one set leaves the
     * other unchanged.
     */
    public static final String CARDCATEGORY_BUS = "1";
    public static final String CARDCATEGORY_SIM = "2";

    public static class Data implements Serializable {

        private String  seqNo;
        /**
         * 平台订单号,此订单号对用户可见,并用于查询
         */
        private String orderNo;
        /**
         * 充值流水号
         */
        private String paySeqNo;
        /**
         * 充值状态码，00：未支付；01支付完成； 02：充值处理中；03：充值成功; 04：充值失败；05：充值失败退款中；06：充值失败退款完成 7:充值失败退货申请成功 8:充值失败退货成功 9:部分成功，
         * 10:退款中, 11:退款申请成功, 12:退款成功,13:退款失败
         */
        private String transStatus;
        /**
         * 卡类型1是一卡通2是sim卡
         */
        private String cardCategory;
        /**
         * 市民卡类别
         */
        private String cardType;
        /**
         * 卡号
         */
        private String cardNo;
        /**
         * 交易时间
         */
        private String transTime;
        /**
         * 交易金额
         */
        private String transAmount;
        /**
         * 充值方式
         */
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

        /**
         * The documented codes mix two-digit forms such as 03 with single-digit forms such as 7,
         * and the getter returns the raw string. As a result, equals against "07" and equals
         * against "7" give different results.
         */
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

        /**
         * The amount is returned as text. Any arithmetic on it needs parsing, and the caller must
         * handle null or empty values.
         */
        public String getTransAmount() {
            return transAmount;
        }

        public String getPayMethod() {
            return payMethod;
        }
    }

}
