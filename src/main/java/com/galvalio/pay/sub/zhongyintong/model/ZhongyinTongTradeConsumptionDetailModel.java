/*
 * Holds one trade record as a read-only Data payload that implements both the mvc BaseModel
 * interface and Serializable. It has twenty-one String fields, each with a getter and no setter,
 * so every value is null unless written directly into the private field. Its fields overlap the
 * list entries of the trade consumption model: it adds payMode, bankAcctName, bankAcctId and
 * outRefundNo, and lacks the entry's cardNo.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ZhongyinTongTradeConsumptionDetailModel extends Response<ZhongyinTongTradeConsumptionDetailModel.Data> {

    public static class Data implements BaseModel, Serializable {
        private String outOrderNo;
        /**
         * The four amount fields stay as text. Nothing here parses them or ties payAmount,
         * cardAmount and equityAmount to orderAmount, so any arithmetic needs parsing and a null
         * check first.
         */
        private String orderAmount;
        private String payAmount;
        private String cardAmount;
        private String equityAmount;
        /**
         * crtTime and arriveTime are unparsed text, so their format is whatever was stored.
         */
        private String crtTime;
        /**
         * payMode and payModeName are separate fields, and nothing here derives one from the
         * other; the list entry carries only payModeName.
         */
        private String payMode;
        private String bankAcctName;
        private String bankAcctId;
        private String outRefundNo;
        private String orderStatus;
        private String orderStatusName;
        private String signFlag;
        private String merchantCode;
        private String merchantName;
        private String orderType;
        private String orderTypeName;
        private String payModeName;
        private String payInfo;
        private String transferInfo;
        private String arriveTime;

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCardAmount() {
            return cardAmount;
        }

        public String getEquityAmount() {
            return equityAmount;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getBankAcctName() {
            return bankAcctName;
        }

        public String getBankAcctId() {
            return bankAcctId;
        }

        public String getOutRefundNo() {
            return outRefundNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPayModeName() {
            return payModeName;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public String getTransferInfo() {
            return transferInfo;
        }

        public String getArriveTime() {
            return arriveTime;
        }
    }

}
