/*
 * Holds trade records: Data carries a totalRecord count as text and a list of Account entries, all
 * read-only with no setters. Each Account implements the mvc BaseModel interface and Serializable.
 * Each Account also mirrors most of the trade detail Data, adding cardNo and leaving out payMode,
 * bankAcctName, bankAcctId and outRefundNo.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ZhongyinTongTradeConsumptionModel extends Response<ZhongyinTongTradeConsumptionModel.Data> {

    public static class Data implements Serializable {
        /**
         * totalRecord is a String and nothing here links it to accountList, so it need not equal
         * accountList.size(). Parse it and handle null before counting with it.
         */
        private String totalRecord;
        /**
         * getAccountList returns this list itself, not a copy, and returns null when it was never
         * filled, so callers iterating it need a null check.
         */
        private List<Account> accountList;

        public String getTotalRecord() {
            return totalRecord;
        }

        public List<Account> getAccountList() {
            return accountList;
        }
    }

    public static class Account implements BaseModel, Serializable {
        /**
         * cardNo is the one field here that the detail model lacks, so keep it from the entry if
         * it is needed alongside detail data.
         */
        private String cardNo;

        private String outOrderNo;
        private String orderAmount;
        private String payAmount;
        private String cardAmount;
        private String equityAmount;
        private String crtTime;
        private String merchantCode;
        private String merchantName;
        private String orderType;
        private String orderStatus;
        private String orderStatusName;
        private String signFlag;
        private String orderTypeName;
        private String payModeName;
        private String payInfo;
        private String transferInfo;
        private String arriveTime;


        public String getCardNo() {
            return cardNo;
        }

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

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getSignFlag() {
            return signFlag;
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

        public String getPayModeName() {
            return payModeName;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }
    }
}
