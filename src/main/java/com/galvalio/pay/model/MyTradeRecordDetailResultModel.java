/*
 * Holds the detail of one trade record: payment and trade identifiers, a product name, an amount,
 * times, a status, a funding-channel object and a list of refunds. Every field is read through a
 * getter only.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyTradeRecordDetailResultModel extends BaseErrorModel {

    private TradeRecordDetail data;

    public TradeRecordDetail getData() {
        return data;
    }

    /**
     * TradeRecordDetail is a non-static inner class, so it needs an enclosing
     * MyTradeRecordDetailResultModel.
     */
    public class TradeRecordDetail implements BaseModel, Serializable {
        private String paymentId;
        private String memberId;
        private String updateTime;
        private String outRef;
        private String productName;
        /**
         * Amount and times are strings and are passed on without parsing.
         */
        private String payAmount;
        private String createTime;
        private String status;
        private String tradeNumber;
        /**
         * fundChnList holds a single FundChnModel, not a list.
         */
        private FundChnModel fundChnList;
        /**
         * The refund list may be null. The list model names the same data refundInfos, so the two
         * classes do not share a field name for refunds.
         */
        private List<ReturnInfo> refundList;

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

        public List<ReturnInfo> getRefundList() {
            return refundList;
        }
    }
}
