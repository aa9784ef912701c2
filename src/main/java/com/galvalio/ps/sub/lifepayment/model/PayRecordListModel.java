package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录列表 接口: one page of payment records.
 */
public class PayRecordListModel extends Response<List<PayRecordListModel.Data>> {

    /**
     * One payment record. billType 1 is water, 2 electricity, 3 gas; updateTime is in
     * milliseconds.
     */
    public static class Data implements BaseModel, Serializable {

        private static final long serialVersionUID = 1L;

        private String orderNo;
        private String tradeOrderNo;
        private String puid;
        private String payAmount;
        private String billDate;
        private int billType;
        private String orderStatus;
        private String orderStatusDesc;
        private long updateTime;
        private String groupName;
        /** Whether this is the last record of the list. */
        private boolean last;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTradeOrderNo() {
            return tradeOrderNo;
        }

        public String getPuid() {
            return puid;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getBillDate() {
            return billDate;
        }

        public int getBillType() {
            return billType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getGroupName() {
            return groupName;
        }

        public boolean isLast() {
            return last;
        }
    }
}
