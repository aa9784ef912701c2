/*
 * Response whose body is a list of Data, one per trade record. Each record has ids, product name,
 * amount, times, status, a FundChnModel funding breakdown and its refunds. The fields mirror the
 * detail record's Data, but refunds are named refundInfos, and channel type, cash amount and
 * discounts are absent.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的交易记录实体对象
 */

public class MyTradeRecordListModel extends Response<List<MyTradeRecordListModel.Data>> {

    /**
     * Inner, not static, unlike the detail Data, so direct construction needs an enclosing
     * MyTradeRecordListModel instance.
     */
    public class Data implements BaseModel, Serializable {

        private String memberId;
        private String productName;
        private String payAmount;
        private String createTime;
        private String updateTime;
        private String outRef;
        private String status;
        private String tradeNumber;
        private FundChnModel fundChnList;
        private String paymentId;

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

        /**
         * Returns the stored list, or null, without copying it.
         */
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
