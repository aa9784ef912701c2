/*
 * Response type for a customer-side order, whose payload Data carries the order numbers, amount,
 * operator, user, store and merchant codes as read-only fields.
 */
package com.galvalio.pay.sub.scancode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * @description 获取c端订单的model类
 */


public class CtoBOrderModel extends Response<CtoBOrderModel.Data>{
    /**
     * Static and Serializable, so it can be created without an enclosing model and passed wherever
     * a Serializable is accepted.
     */
    public static class Data implements Serializable{
        private String outOrder;
        /**
         * Held as a whole number (long); this class does no unit or format conversion.
         */
        private long orderAmount;
        private String operId;
        private String payOrder;
        private String uid;
        private String storeId;
        private String stlMerchantCode;
        private String merNo;

        public String getOutOrder() {
            return outOrder;
        }

        public long getOrderAmount() {
            return orderAmount;
        }

        public String getOperId() {
            return operId;
        }

        public String getPayOrder() {
            return payOrder;
        }

        public String getUid() {
            return uid;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStlMerchantCode() {
            return stlMerchantCode;
        }

        public String getMerNo() {
            return merNo;
        }
    }
}
