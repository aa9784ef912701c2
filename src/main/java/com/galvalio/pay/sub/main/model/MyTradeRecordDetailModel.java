/*
 * Response whose Data body gives one trade record in detail: identifiers, product name, amounts,
 * timestamps as strings, status, a FundChnModel breakdown of funding sources, refunds and
 * discounts. Compared with the list record, it adds channel type, cash amount and discount info,
 * and it names the refunds refundList.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的交易记录详情实体对象
 */

public class MyTradeRecordDetailModel extends Response<MyTradeRecordDetailModel.Data> {


    /**
     * Static nested with getters only; every field is null when absent, since no defaults are
     * assigned.
     */
    public static class Data implements BaseModel, Serializable {

        private String channelType;
        private String createTime;
        private String memberId;
        private String productName;
        private String payAmount;
        private String cashAmount;
        private String updateTime;
        private String outRef;
        private String status;
        private String tradeNumber;
        /**
         * Despite the plural name, this holds a single FundChnModel object, whose getters split
         * the payment by source.
         */
        private FundChnModel fundChnList;
        private String paymentId;
        private List<ReturnInfo> refundList;
        private ArrayList<DiscountInfo> discountInfo;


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

        /**
         * Returns the stored list itself, or null when it is unset; getDiscountInfo behaves the
         * same way.
         */
        public List<ReturnInfo> getRefundList() {
            return refundList;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public ArrayList<DiscountInfo> getDiscountInfo() {
            return discountInfo;
        }

        public String getChannelType() {
            return channelType;
        }
    }
}
