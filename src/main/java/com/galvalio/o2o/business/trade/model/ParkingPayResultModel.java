/*
 * Carries the outcome of a parking payment: the inherited error fields plus one data object. That
 * object holds the payment instruction id, order id, paid amount, result, time, signature type and
 * message, and the channel. Values are returned exactly as stored, with no conversion.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ParkingPayResultModel extends BaseErrorModel implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String payInstructId;
        private String orderId;
        /**
         * The amount, result and time are Strings; payChannel is the only int field.
         */
        private String realPayAmount;
        private String payResult;
        private String payTime;
        private String signType;
        private String signMsg;
        private int payChannel;

        public String getPayInstructId() {
            return payInstructId;
        }

        public String getOrderId() {
            return orderId;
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

        public String getSignType() {
            return signType;
        }

        public String getSignMsg() {
            return signMsg;
        }

        public int getPayChannel() {
            return payChannel;
        }
    }
}
