/*
 * Carries a response whose Data holds a lastRowNum string and a list of Trade rows, each with its
 * own rowNum, order ids, title, status, amount, time, merchant, stage count and description. Trade
 * implements BaseModel as well as Serializable, so each row, not the Data wrapper, is what fits
 * where a BaseModel is expected. Every value is a String, so callers parse numbers and times
 * themselves.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 查询所有订单
 */
public class KuaiyihuaAllOrdersModel extends Response<KuaiyihuaAllOrdersModel.Data> {

    public static class Data implements Serializable {
        /**
         * Text, not a number; compare after parsing, since "9" sorts after "10" as a string.
         */
        private String lastRowNum;
        /**
         * The getter returns this list itself; null when the payload has no trades, so check
         * before iterating.
         */
        private List<Trade> tradeList;

        public String getLastRowNum() {
            return lastRowNum;
        }

        public List<Trade> getTradeList() {
            return tradeList;
        }
    }

    public static class Trade implements BaseModel, Serializable {
        private String rowNum;        //行数
        private String billOrderId;   //账单
        private String tradeId;       //订单号
        private String txnAcctNo;     //消费标题
        private String txnStatus;     //交易状态
        /**
         * Amount kept as text; parse, for example with BigDecimal, before summing rows.
         */
        private String txnAmt;        //订单总金额
        private String txnTime;       //交易时间
        private String subMerchant;   //消费对象
        private String stages;        //期数
        private String productDesc;   //商品描述


        public String getRowNum() {
            return rowNum;
        }

        public String getBillOrderId() {
            return billOrderId;
        }

        public String getTradeId() {
            return tradeId;
        }

        public String getTxnAcctNo() {
            return txnAcctNo;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getSubMerchant() {
            return subMerchant;
        }

        public String getStages() {
            return stages;
        }

        public String getProductDesc() {
            return productDesc;
        }

    }

}
