/*
 * Builds the repayment confirmation request for /kyh/v1/repay/payConfirm. The caller fills a
 * RequestData with limit type, repay flag, number of periods and selected repayment, passes it to
 * setRequestData, and may chain setDataCallback. When parameters are built, setParams copies those
 * four strings into the request after the base parameters, and the reply is parsed into
 * RepaymentConfirmModel.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;

public class PaymentCreditRequestBuilder extends KuaiyihuaBaseRequest<RepaymentConfirmModel> {

    /**
     * Must be set before setParams runs; setParams reads it without a null check, so a missing
     * RequestData throws NullPointerException while the parameters are being built.
     */
    private PaymentCreditRequestBuilder.RequestData requestData;

    public PaymentCreditRequestBuilder setRequestData(PaymentCreditRequestBuilder.RequestData requestData) {
        this.requestData = requestData;
        return this;
    }

    /**
     * Plain holder of the four strings setParams sends; being Serializable, it can go through Java
     * serialization, such as an Intent extra, before the request is built.
     */
    public static class RequestData implements Serializable{
        public static final String APPOINT = "00"; //指定还款
        public static final String UNAPPOINT = "10";
        /**
         * All fields are strings, so counts and flags are sent as text, for example repayTxnCount
         * "3" rather than the number 3.
         */
        private String limitType;
        private String repayFlag;
        private String repayTxnCount;//需要还款的期数
        private String selectRepay;

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public String getRepayFlag() {
            return repayFlag;
        }

        public void setRepayFlag(String repayFlag) {
            this.repayFlag = repayFlag;
        }

        public String getRepayTxnCount() {
            return repayTxnCount;
        }

        public void setRepayTxnCount(String repayTxnCount) {
            this.repayTxnCount = repayTxnCount;
        }

        public String getSelectRepay() {
            return selectRepay;
        }

        public void setSelectRepay(String selectRepay) {
            this.selectRepay = selectRepay;
        }

        /**
         * Per-trade repayment record nested inside RequestData; the setParams of this class sends
         * none of its fields.
         */
        public static class RepaymentData implements Serializable{
            private String tradeId;
            private String ateTradeId;
            private String txnAcctNo; //还款账号
            private String isDivide;
            private String currentStage; //当期分期期次
            private String repayAmt;
            private String repayInfo;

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

            public String getIsDivide() {
                return isDivide;
            }

            public void setIsDivide(String isDivide) {
                this.isDivide = isDivide;
            }

            public String getCurrentStage() {
                return currentStage;
            }

            public void setCurrentStage(String currentStage) {
                this.currentStage = currentStage;
            }

            public String getRepayAmt() {
                return repayAmt;
            }

            public void setRepayAmt(String repayAmt) {
                this.repayAmt = repayAmt;
            }

            public String getRepayInfo() {
                return repayInfo;
            }

            public void setRepayInfo(String repayInfo) {
                this.repayInfo = repayInfo;
            }
        }
    }

    public PaymentCreditRequestBuilder() {
        // Passes 1 to setMethod, the same value the payment submit builder uses.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/payConfirm";
    }

    @Override
    protected Class<RepaymentConfirmModel> getResponseClass() {
        return RepaymentConfirmModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Each value goes through checkNullAndSet from the base request under a key that matches
        // its getter name.
        checkNullAndSet(params, "limitType", requestData.getLimitType());
        checkNullAndSet(params, "repayFlag", requestData.getRepayFlag());
        checkNullAndSet(params, "repayTxnCount", requestData.getRepayTxnCount());
        checkNullAndSet(params, "selectRepay", requestData.getSelectRepay());
    }

    @Override
    public PaymentCreditRequestBuilder setDataCallback(DataCallback<RepaymentConfirmModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
}
