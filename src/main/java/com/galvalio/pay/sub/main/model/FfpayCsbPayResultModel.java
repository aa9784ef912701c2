/*
 * Holds the result of a pay call as the typed body of a Response. The nested Data class carries
 * trade identifiers, amounts, card and bank details, status strings, a failure message and the
 * list of applied discounts. Every field is private and has only a getter, so nothing in the shown
 * code writes to them; values arrive through the superclass or reflection. The outer class also
 * implements BaseModel, so it can be passed wherever that type is expected.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayCsbPayResultModel extends Response<FfpayCsbPayResultModel.Data> implements BaseModel {

    /**
     * Serializable, so Java serialization succeeds only if every field type, including each
     * DiscountInfo element in payPromotion, is serializable too.
     */
    public static class Data implements Serializable {

        private String cashAmount;
        /**
         * Card type is an int while the card number is a string, so an unset card type reads as 0,
         * not null.
         */
        private int cardType;
        private String cardNum;
        private String outTradeNo;
        private String payTime;
        /**
         * 支付单号
         */
        private String tradeNo;
        private String tradeStatus;
        /**
         * 总金额
         */
        private String tradeAmount;
        /**
         * 支付资金渠道
         */
        private String payType;
        private String payResult;
        /**
         * 交易请求单号
         */
        private String payReqNo;
        /**
         * 关联银行
         */
        private String bankName;
        /**
         * 交易主题
         */
        private String subject;

        /**
         * 支付失败错误原因
         */
        private String payResultFailMessage;
        /**
         * 优惠渠道
         */
        private ArrayList<DiscountInfo> payPromotion;


        public String getTradeNo() {
            return tradeNo;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayReqNo() {
            return payReqNo;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so a caller that modifies
         * it changes this object's data.
         */
        public ArrayList<DiscountInfo> getPayPromotion() {
            return payPromotion;
        }

        public String getPayType() {
            return payType;
        }

        public int getCardType() {
            return cardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSubject() {
            return subject;
        }

        public String getPayTime() {
            return payTime;
        }


        public String getPayResult() {
            return payResult;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getPayResultFailMessage() {
            return payResultFailMessage;
        }
    }


}
