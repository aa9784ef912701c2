/*
 * Response giving a trade's number, title, amount and pay token plus its default pay channel, all
 * read-only.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class FfpayCsbDefaultChannelModel extends Response<FfpayCsbDefaultChannelModel.Data> {
    public static class Data implements Serializable {
        private String tradeNo;
        private String orderTitle;
        /**
         * tradeAmount is a long, unlike the String amounts in other models here; this class does
         * not state its unit.
         */
        private long tradeAmount;
        private String payToken;
        private FfpayPayChannel defaultCashiers;

        public String getTradeNo() {
            return tradeNo;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public long getTradeAmount() {
            return tradeAmount;
        }

        public String getPayToken() {
            return payToken;
        }

        public FfpayPayChannel getDefaultCashiers() {
            return defaultCashiers;
        }
    }
}
