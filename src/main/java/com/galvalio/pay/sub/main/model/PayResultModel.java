/*
 * Typed response for a payment result: the Response payload is a Data holding the outcome string,
 * order ids, amounts, sign data, card details and discounts. The outer class is also a BaseModel
 * and Serializable. Only orderId, payChannel and realOrderId can be changed through methods; every
 * other field is read-only through getters.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PayResultModel extends Response<PayResultModel.Data> implements BaseModel,Serializable{
    
    /**
     * Data is an inner, non-static class, so each instance needs an enclosing PayResultModel and
     * carries a hidden reference to it, which is serialized with it since the outer class is
     * Serializable.
     */
    public class Data implements Serializable {

        private String payResult;
        /**
         * orderId and realOrderId are separate fields with their own setters; setting one never
         * updates the other.
         */
        private String orderId;
        private String realOrderId;
        private String realPayAmount;
        private String payTime;
        private String payInstructId;
        private String signType;
        private String signMsg;
        /**
         * getStoreId returns this storeIds string unchanged, with no splitting or trimming.
         */
        private String storeIds;
        private String payChannel;
        private String payResultFailMessage;
        //订单总金额
        private String orderAmount;
        //实付金额
        private String cashAmount;
        //抵扣金额
        private String deductionAmount;
        //抵扣说明
        private String deductionDesc;
        private String activitiesShow;
        //银行卡后四位
        private String payBankCardNum;
        //银行卡的发卡行
        private String payBankName;
        //银行卡类型
        private int cardType;
        
        /**
         * getDiscountInfo returns this list reference directly, so caller edits are seen by this
         * object.
         */
        private ArrayList<DiscountInfo> discountInfo;
        
        public String getPayBankCardNum() {
            return payBankCardNum;
        }
        public String getPayBankName() {
            return payBankName;
        }
        public int getCardType() {
            return cardType;
        }
        public String getStoreId(){
            return storeIds;
        }

        public String getPayInstructId(){
            return payInstructId;
        }

        public String getOrderId() {
            return orderId;
        }
        
        /**
         * orderId is one of the three fields that callers can overwrite after the object is built.
         */
        public void setOrderId(String orderId){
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

        public String getSignType(){
            return signType;
        }

        public String getSignMsg(){
            return signMsg;
        }
        
        public String getPayChannel(){
            return payChannel;
        }
        public void setPayChannel(String payChannel){
            this.payChannel = payChannel;
        }
        
        public String getDeductionAmount() {
            return deductionAmount;
        }
        
        public String getDeductionDesc(){
            return deductionDesc;
        }

        public String getActivitiesShow() {
            return activitiesShow;
        }

        public String getPayResultFailMessage() {
            return payResultFailMessage;
        }
        
        public String getOrderAmount() {
            return orderAmount;
        }
        
        public String getCashAmount() {
            return cashAmount;
        }

        public ArrayList<DiscountInfo> getDiscountInfo() {
            return discountInfo;
        }
        
        /**
         * Changes only realOrderId; getOrderId still returns whatever orderId holds.
         */
        public void setRealOrderId(String realOrderId) {
            this.realOrderId = realOrderId;
        }
        
        public String getRealOrderId() {
            return realOrderId;
        }

    }

}
