/*
 * Holds the details of one bill entry: order, refund and merchant identifiers, amounts, times, pay
 * method, bank account and status fields, each a String read through a getter. Compared with the
 * list item in ZhongyinTongTradeConsumptionModel, it adds payMode, bankAcctName, bankAcctId and
 * outRefundNo and lacks cardNo. No setters exist, so values come only from parsing.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: 中银通账单详情</p>
 * <p>功能描述: 中银通详情返回</p>
 *
 */
public class ZhongyinTongTradeConsumptionDetailModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * 返回的数据实体
     */
    private Data data;

    /**
     * Null until a response fills it; check it before reading any detail.
     */
    public Data getData() {
        return data;
    }

    public static class Data implements BaseModel, Serializable {

        /**
         * outOrderNo 交易订单号
         * outRefundNo 退款订单号
         * orderStatus 交易状态
         * payMode 支付方式
         * crtTime 创建时间
         * signFlag 是否签约
         * orderTypeName 订单类型名称
         * orderStatusName 订单状态名称
         * payModeName 支付方式名称
         * payInfo 支付信息
         * transferInfo 提现信息
         * arriveTime 到账时间
         */
        private String outOrderNo;
        private String merchantCode;
        private String orderType;
        private String merchantName;
        private String orderAmount;//交易金额，单位元
        /**
         * All four amounts, orderAmount, payAmount, cardAmount and equityAmount, are Strings;
         * parse them, for example with BigDecimal, before adding or comparing, and expect null
         * when a value is absent.
         */
        private String payAmount;
        private String cardAmount;
        private String equityAmount;
        /**
         * crtTime and arriveTime are raw Strings, not parsed dates, so ordering them needs parsing
         * first.
         */
        private String crtTime;
        private String payMode;
        private String bankAcctName;
        private String bankAcctId;
        private String outRefundNo;
        /**
         * orderStatus, orderType and payMode are kept apart from orderStatusName, orderTypeName
         * and payModeName; nothing here derives one from the other, so each pair holds whatever
         * the response sent.
         */
        private String orderStatus;
        private String signFlag;
        private String orderTypeName;
        private String orderStatusName;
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
