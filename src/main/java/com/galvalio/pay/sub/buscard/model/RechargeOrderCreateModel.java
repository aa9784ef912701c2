/*
 * Carries the result of creating a recharge order, with Response typed with Data. Data holds the
 * order number, the amount to pay, the payment order number and the cashier type, all as strings
 * exposed through getters only.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class RechargeOrderCreateModel extends Response<RechargeOrderCreateModel.Data> {

    public static class Data implements Serializable {

        private String orderNo;
        private String realPay;
        private String payOrderNo;
        private String cashierType;

        public String getOrderNo() {
            return orderNo;
        }

        public String getRealPay() {
            return realPay;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public String getCashierType() {
            return cashierType;
        }
    }

}
