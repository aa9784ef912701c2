/*
 * Wraps the order data for one payment: order numbers, an amount, operator, user, store and
 * merchant codes. getData yields the payload, whose fields can be read and replaced through
 * getters and setters. Only the amount is numeric; every identifier is kept as a string.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CtoBOrderModel extends BaseErrorModel {
    private CtoBData data;

    /**
     * Returned as stored, so it is null when no payload was supplied.
     */
    public CtoBData getData() {
        return data;
    }

    /**
     * A non-static inner class, so each CtoBData is tied to an enclosing CtoBOrderModel and cannot
     * be built on its own.
     */
    public class CtoBData implements Serializable {
        private String outOrder;
        /**
         * A primitive long, so it reads as 0 until set.
         */
        private long orderAmount;
        private String operId;
        private String payOrder;
        private String uid;
        private String storeId;
        private String merNo;
        private String stlMerchantCode;

        public String getOutOrder() {
            return outOrder;
        }

        public void setOutOrder(String outOrder) {
            this.outOrder = outOrder;
        }

        /**
         * Returns the amount as a whole number; this class applies no unit conversion or
         * formatting.
         */
        public long getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(long orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }

        public String getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(String payOrder) {
            this.payOrder = payOrder;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getMerNo() {
            return merNo;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public String getStlMerchantCode() {
            return stlMerchantCode;
        }

        public void setStlMerchantCode(String stlMerchantCode) {
            this.stlMerchantCode = stlMerchantCode;
        }
    }
}
