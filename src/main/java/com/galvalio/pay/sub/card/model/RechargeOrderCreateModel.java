/*
 * Response type for the call that creates a recharge order: the generic Response wrapper carries a
 * Data payload. Data exposes getters only, so nothing in this class ever sets its fields.
 */
package com.galvalio.pay.sub.card.model;

import com.galvalio.pay.sub.base.http.Response;

import java.io.Serializable;

public class RechargeOrderCreateModel extends Response<RechargeOrderCreateModel.Data> {
    /**
     * Serializable, so the payload can be passed whole between Android components or saved in a
     * Bundle.
     */
    public static class Data implements Serializable {
        private String orderNo;
        private String realPay; // 订单金额
        private String payOrderNo;  //收银台的订单号
        private String cashierType; //支付方式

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
