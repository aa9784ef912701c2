/*
 * Carries a response for one order: Data holds ids, title, status, repayment status, amounts, fee,
 * totals, stage count and a StageInfo list, where each entry gives an installment's number, serial
 * number, status, amount and due date. Data and StageInfo are non-static inner classes, so every
 * instance keeps a reference to its enclosing KuaiyihuaOrderDetailModel. Every amount and date is
 * a String, so callers parse before computing or comparing.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *  快易花订单详情
 */
public class KuaiyihuaOrderDetailModel extends Response<KuaiyihuaOrderDetailModel.Data> {

    public class Data implements BaseModel,Serializable{
        /**
         * Fields are package-private, readable directly within this package as well as through the
         * getters.
         */
        String billOrderId;  //---账单号
        String tradeId;      //---交易订单
        String txnAcctNo;    //---交易标题
        String txnStatus;    //---交易状态
        String repayStatus;  //---交易退款状态
        String txnAmt;       //---交易金额
        String txnTime;      //---交易时间
        String subMerchant;  //---商户名称
        String productDesc;  //---消费商品
        String totalFee;     //--手续费
        String totalAmt;     //--总计金额
        String repayAmt;     //--退款金额
        String needRepayAmt; //--待还总计金额
        String totalStages;  //--总计期数
        String ateTradeId;
        
        /**
         * The getter returns this list itself; null when absent, so check before iterating over
         * the installments.
         */
        List<StageInfo> stageList; //账单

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

        public List<StageInfo> getStageList() {
            return stageList;
        }

        public String getAteTradeId() {
            return ateTradeId;
        }
    }


    /**
     * Serializable, but as an inner class serializing it also reaches the enclosing model
     * instance.
     */
    public class StageInfo implements Serializable{
        /**
         * Stage numbers are text, so sort by parsed value: as strings "10" comes before "2".
         */
        String currentStage;//当前期数
        String divideTxnNo;//借款流水
        String divideTxnStatus;//流水状态
        /**
         * Per-stage amounts are text; summing them needs parsing, e.g. "100.50" plus "99.50" gives
         * 200.00 with BigDecimal.
         */
        String divideTxnAmt;//本期还款金额
        String divideRepayDate;//到期时间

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
