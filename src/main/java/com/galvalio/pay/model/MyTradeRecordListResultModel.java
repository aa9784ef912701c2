/*
 * Holds a list of trade records with the same fields as the detail model, except that refunds sit
 * under refundInfos. data and each record are read only through getters.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyTradeRecordListResultModel extends BaseErrorModel {

    private List<TradeRecord> data;

    /**
     * Returns the list itself, possibly null, so a caller that changes it changes this model.
     */
    public List<TradeRecord> getData() {
        return data;
    }

    /**
     * TradeRecord is a non-static inner class bound to an enclosing instance.
     */
    public class TradeRecord implements BaseModel, Serializable {
        private String paymentId;
        private String memberId;
        private String updateTime;
        private String outRef;
        private String productName;
        private String payAmount;
        private String createTime;
        private String status;
        private String tradeNumber;
        /**
         * fundChnList holds one FundChnModel, not a collection.
         */
        private FundChnModel fundChnList;
        /**
         * refundInfos may be null and uses a different field name from the detail model's
         * refundList.
         */
        private List<ReturnInfo> refundInfos;

        public String getPaymentId() {
            return paymentId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getOutRef() {
            return outRef;
        }

        public List<ReturnInfo> getRefundInfos() {
            return refundInfos;
        }

        public String getProductName() {
            return productName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTradeNumber() {
            return tradeNumber;
        }

        public FundChnModel getFundChnList() {
            return fundChnList;
        }
    }
}
