/*
 * Holds one order's detail: amounts, status fields, identifiers, a stage count and a list of
 * per-stage entries. All of these are strings except the list. Every value is read through a
 * getter and no setter exists, so data and its fields are filled from outside the class.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class KuaiyihuaOrderDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private CreditOrderDetailData data;

    public CreditOrderDetailData getData() {
        return data;
    }

    /**
     * CreditOrderDetailData is a non-static inner class, so each instance is tied to an enclosing
     * KuaiyihuaOrderDetailModel and creating one needs an outer instance. Its fields have no
     * access modifier, so any class in com.galvalio.pay.model can set them directly.
     */
    public class CreditOrderDetailData implements BaseModel, Serializable {

        String subMerchant;
        String productDesc;
        /**
         * Amounts are kept as strings and returned unparsed, so any arithmetic must parse them
         * first and must handle null or unparseable text.
         */
        String totalFee;
        String totalAmt;
        String repayAmt;
        String needRepayAmt;
        String totalStages;
        String billOrderId;
        String tradeId;
        String txnAcctNo;
        String txnAmt;
        String txnStatus;
        String repayStatus;
        String txnTime;
        String ateTradeId;

        /**
         * stageList may be null or empty. getStageList returns the list itself, so changes a
         * caller makes to it show up in this object.
         */
        List<StageInfoModel> stageList;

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

        public String getRepayStatus() {
            return repayStatus;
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

        public String getProductDesc() {
            return productDesc;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getRepayAmt() {
            return repayAmt;
        }

        public String getNeedRepayAmt() {
            return needRepayAmt;
        }

        public String getTotalStages() {
            return totalStages;
        }

        public List<StageInfoModel> getStageList() {
            return stageList;
        }

        public String getAteTradeId() {
            return ateTradeId;
        }
    }

    /**
     * StageInfoModel describes one stage entry. Like CreditOrderDetailData it is an inner class
     * and needs an enclosing model instance.
     */
    public class StageInfoModel implements BaseModel, Serializable {

        String currentStage;
        String divideTxnNo;
        String divideTxnStatus;
        String divideTxnAmt;
        String divideRepayDate;

        public String getCurrentStage() {
            return currentStage;
        }

        public String getDivideTxnNo() {
            return divideTxnNo;
        }

        public String getDivideTxnStatus() {
            return divideTxnStatus;
        }

        public String getDivideTxnAmt() {
            return divideTxnAmt;
        }

        public String getDivideRepayDate() {
            return divideRepayDate;
        }
    }
}
