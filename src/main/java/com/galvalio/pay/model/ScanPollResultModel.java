/*
 * Result of polling a scan-to-pay order; data is kept as a raw string and is not parsed here.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 扫码支付轮询结果
 */
public class ScanPollResultModel extends BaseErrorModel {

    private String data;

    public String getData() {
        return data;
    }


    /**
     * Static nested holder of a payment-result flag and a message, each readable only through its
     * getter.
     */
    public static class ScanPollModel implements Serializable {

        /**
         * 支付结果标识
         */
        private String paymentFlag;
        /**
         * 错误信息
         */
        private String msg;

        public String getPaymentFlag() {
            return paymentFlag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
