/*
 * Holds the result of a payment request: instruction and order ids, the real amount paid, the
 * result, time, channel, deduction amount and description, signature type and content, activity
 * text, failure message, title and store ids. Title, order id and channel have setters, so callers
 * can fill or correct those three after the result arrives; the rest are read-only.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PayResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private PayModel data;

    public PayModel getData() {
        return data;
    }

    /**
     * PayModel is a non-static inner class, so it is bound to an enclosing PayResultModel
     * instance.
     */
    public class PayModel implements Serializable {
        // 支付请求的标号
        private String payInstructId;
        // 飞凡订单号
        private String orderId;
        // 实际支付金额
        private String realPayAmount;
        // 支付完后的结果
        private String payResult;
        // 支付时间
        private String payTime;
        // 支付渠道
        private String payChannel;
        // 渠道抵扣金额
        private String deductionAmount;
        //签名类型
        private String signType;
        //签名内容
        private String signMsg;
        //抵扣优惠规则描述
        private String deductionDesc;
        //活动信息
        private String activitiesShow;
        // 支付失败，返回失败的信息
        private String payResultFailMessage;
        // 支付标题
        private String payTitle;
        //订单storeIds
        private String storeIds;

        public String getPayTitle() {
            return payTitle;
        }

        public void setPayTitle(String payTitle) {
            this.payTitle = payTitle;
        }

        /**
         * Returns the storeIds string unchanged, without splitting it, even though the getter name
         * is singular.
         */
        public String getStoreId() {
            return storeIds;
        }

        public String getPayInstructId() {
            return payInstructId;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * setOrderId, setPayChannel and setPayTitle let callers override those values locally.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRealPayAmount() {
            return realPayAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayResult() {
            return payResult;
        }

        /**
         * signType and signMsg are returned as received, and nothing in this class checks the
         * signature.
         */
        public String getSignType() {
            return signType;
        }

        public String getSignMsg() {
            return signMsg;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        /**
         * The deduction amount is a string and is not parsed or compared with realPayAmount here.
         */
        public String getDeductionAmount() {
            return deductionAmount;
        }

        public String getDeductionDesc() {
            return deductionDesc;
        }

        public String getActivitiesShow() {
            return activitiesShow;
        }

        /**
         * Returns the failure text on its own, and nothing in this class ties it to the value of
         * payResult.
         */
        public String getPayResultFailMessage() {
            return payResultFailMessage;
        }
    }

}
