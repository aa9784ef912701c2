/*
 * Describes a response carrying bill stages that await repayment: Response is the envelope, Data
 * holds row counters, a total amount and the item list, and each WaitRepayListModel is one stage
 * of one bill. Every value is kept as the String it arrived as, so callers parse numbers
 * themselves; the adapters in this package, for example, read currentStage with Integer.valueOf.
 * Each item also carries a boolean selection flag that the list adapters set and read, and equals
 * identifies items by billOrderId only.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no members of its own; it only fixes Response's payload type to the nested Data class.
 */
public class RepaymentModel extends Response<RepaymentModel.Data> implements BaseModel {


    /**
     * The item class is Serializable as well, which serializing this payload together with its
     * list requires.
     */
    public static class Data implements BaseModel, Serializable {

        /**
         * Counters and total stay as unparsed Strings; nothing here checks their format.
         */
        private String totalRowNum;
        private String totalAmt;
        private String lastRowNum;
        /**
         * The items that RepayMentListAdapter and WaitRepayAdapter display and select.
         */
        private List<WaitRepayListModel> waitRepayList;

        public String getTotalRowNum() {
            return totalRowNum;
        }

        public void setTotalRowNum(String totalRowNum) {
            this.totalRowNum = totalRowNum;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getLastRowNum() {
            return lastRowNum;
        }

        public void setLastRowNum(String lastRowNum) {
            this.lastRowNum = lastRowNum;
        }

        public List<WaitRepayListModel> getWaitRepayList() {
            return waitRepayList;
        }

        public void setWaitRepayList(List<WaitRepayListModel> waitRepayList) {
            this.waitRepayList = waitRepayList;
        }

        public static class WaitRepayListModel implements BaseModel, Serializable {
            private String rowNum;
            private String ateTradeId;
            private String txnAcctNo;
            private String txnStatus;
            private String txnStatusName;
            private String leftDays;
            private String txnAmt;
            private String txnTime;
            private String stages;
            /**
             * Stage number as text; the adapters compare it through Integer.valueOf, so it must
             * hold a decimal integer or selection propagation throws NumberFormatException.
             */
            private String currentStage;
            private String repayDate;
            private String tradeId;
            /**
             * Ties the stages of one bill together: the adapters spread a selection only across
             * items with the same id, and equals compares this field alone.
             */
            private String billOrderId;
            private String subMerchant;
            private String stageInfo;
            private String productDesc;
            private String repayInfo;

            //本地设置是否选中的属性
            private boolean isSelected;

            /**
             * False for a new item; the adapters gather the items for which this is true into the
             * list they pass to onSelectionChanged.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }


            public String getRowNum() {
                return rowNum;
            }

            public void setRowNum(String rowNum) {
                this.rowNum = rowNum;
            }

            public String getBillOrderId() {
                return billOrderId;
            }

            public void setBillOrderId(String billOrderId) {
                this.billOrderId = billOrderId;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public String getAteTradeId() {
                return ateTradeId;
            }

            public void setAteTradeId(String ateTradeId) {
                this.ateTradeId = ateTradeId;
            }

            public String getTxnAcctNo() {
                return txnAcctNo;
            }

            public void setTxnAcctNo(String txnAcctNo) {
                this.txnAcctNo = txnAcctNo;
            }

            public String getTxnStatus() {
                return txnStatus;
            }

            public void setTxnStatus(String txnStatus) {
                this.txnStatus = txnStatus;
            }

            public String getTxnStatusName() {
                return txnStatusName;
            }

            public void setTxnStatusName(String txnStatusName) {
                this.txnStatusName = txnStatusName;
            }

            public String getLeftDays() {
                return leftDays;
            }

            public void setLeftDays(String leftDays) {
                this.leftDays = leftDays;
            }

            public String getTxnAmt() {
                return txnAmt;
            }

            public void setTxnAmt(String txnAmt) {
                this.txnAmt = txnAmt;
            }

            public String getTxnTime() {
                return txnTime;
            }

            public void setTxnTime(String txnTime) {
                this.txnTime = txnTime;
            }

            public String getStages() {
                return stages;
            }

            public void setStages(String stages) {
                this.stages = stages;
            }

            public String getCurrentStage() {
                return currentStage;
            }

            public void setCurrentStage(String currentStage) {
                this.currentStage = currentStage;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getSubMerchant() {
                return subMerchant;
            }

            public void setSubMerchant(String subMerchant) {
                this.subMerchant = subMerchant;
            }

            public String getStageInfo() {
                return stageInfo;
            }

            public void setStageInfo(String stageInfo) {
                this.stageInfo = stageInfo;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getRepayInfo() {
                return repayInfo;
            }

            public void setRepayInfo(String repayInfo) {
                this.repayInfo = repayInfo;
            }

            /**
             * Items are equal when their billOrderId strings match, whatever the stage, so stage 1
             * and stage 2 of bill B are equal and List.indexOf on either returns the position of
             * whichever of them comes first.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }
                if (obj == this) {
                    return true;
                }
                if (obj instanceof WaitRepayListModel) {
                    // Calls equals on this item's billOrderId, so that id must be non-null; a null
                    // id on the other item just gives false.
                    return this.billOrderId.equals(((WaitRepayListModel) obj).billOrderId);
                }
                return false;
            }
        }
    }
}
