/*
 * Models a list of Shanghai supplementary recharge records. Each Data element holds an order
 * number, an amount, a time and a status description, all as read-only Strings.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 上海补充记录查询Model
 */
public class ShanghaiSupplyRechargeModel extends Response<List<ShanghaiSupplyRechargeModel.Data>>{
    /**
     * The payload is a List, so callers must treat an empty list (no records) separately from a
     * missing list. transAmont is a String and has to be parsed before any arithmetic.
     */
    public static class Data implements Serializable{
        /**
         * 充值订单号
         */
        private String nfcosOrderNo;

        /**
         * 充值金额
         */
        private String transAmont;

        /**
         * 充值时间
         */
        private String transTime;
        /**
         * 交易状态说明
         */
        private  String type;

        public String getNfcosOrderNo() {
            return nfcosOrderNo;
        }

        public String getTransAmont() {
            return transAmont;
        }

        public String getTransTime() {
            return transTime;
        }


        public String getType() {
            return type;
        }

    }

}
