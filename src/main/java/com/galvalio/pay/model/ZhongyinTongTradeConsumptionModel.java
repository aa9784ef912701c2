/*
 * Holds the bill list: Data carries a totalRecord count and an accountList of
 * ZhongyinTongTradeListDetailModel items, each a String-only record read through getters. The
 * outer model and each item implement BaseModel, but Data implements only Serializable.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>类名: ZhongyinTongTradeConsumptionModel</p>
 * <p>功能描述: 中银通账单</p>
 */
public class ZhongyinTongTradeConsumptionModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * 返回的数据实体
     */
    private Data data;

    /**
     * Null until parsed; check it before reading totalRecord or the list.
     */
    public Data getData() {
        return data;
    }

    /**
     * totalRecord 交易总记录数
     * accountList 返回列表数据
     */
    public static class Data implements Serializable {
        /**
         * totalRecord is a String and is not derived from accountList, so it must be parsed to
         * compare with accountList.size(), and the two need not match.
         */
        private String totalRecord;
        /**
         * 返回账单列表
         */
        private List<ZhongyinTongTradeListDetailModel> accountList;

        public String getTotalRecord() {
            return totalRecord;
        }

        /**
         * Null when absent rather than empty; guard before iterating.
         */
        public List<ZhongyinTongTradeListDetailModel> getAccountList() {
            return accountList;
        }
    }

    /**
     * One bill row; it has cardNo, which the detail model lacks, but no payMode, bank account or
     * refund number.
     */
    public static class ZhongyinTongTradeListDetailModel implements BaseModel, Serializable {
        private String outOrderNo;// 交易订单号
        private String cardNo;
        private String merchantCode;
        private String merchantName;
        private String orderType;
        private String orderAmount;
        /**
         * Amounts are Strings, so parse orderAmount, payAmount, cardAmount and equityAmount before
         * any arithmetic.
         */
        private String payAmount;
        private String cardAmount;
        private String equityAmount;
        /**
         * orderStatus and orderStatusName arrive as separate strings, and nothing here keeps them
         * in step.
         */
        private String orderStatus; // 交易记录状态
        private String crtTime;
        private String signFlag;
        private String payInfo;
        private String transferInfo;
        private String arriveTime;
        private String payModeName;
        private String orderTypeName;
        private String orderStatusName;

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
