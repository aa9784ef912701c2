/*
 * Builds the parameter set for the bmac repairFirstStep endpoint, with responses decoded into
 * RepairFirstStepModel. Its ten fields cover the card number, mobile number, protocol version,
 * transaction type and amount, card CSN, the original transaction's date and sequence number, IMEI
 * and a deal type. It carries no host flow number, system time or APDU package values; those
 * appear only in the repairSecondStep and repairConfirmStep requests. Fields are set through
 * chained setters and copied into params by setParams after the base parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairFirstStepModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 交易类充值结果发送给北京交通一卡通服务器（第一步）
 *
 */
public class RepairFirstStepRequest extends BaseBuscardRequest<RepairFirstStepModel> {
    private String cardNo;
    private String mobileNo;
    private String protocolVerNo;
    private String txnType;
    private String txnAmt;
    private String cardCsn;
    private String origTxnDate;
    private String origTxnSeqNo;
    private String imei;
    /**
     * dealType is also sent by the recharge-result request under the same "dealType" key; its
     * value is passed through without any check.
     */
    private String dealType;
    
    public RepairFirstStepRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/repairFirstStep";
    }

    @Override
    protected Class<RepairFirstStepModel> getResponseClass() {
        return RepairFirstStepModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters come first, then the ten entries of this class in field order.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        // Keys mix cases exactly as the other requests do, e.g. "mobileNo" and "dealType" in camel
        // case next to lower-case "cardno" and "txnamt".
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
        checkNullAndSet(params, "imei", imei);
        checkNullAndSet(params, "dealType", dealType);
    }
    
    /**
     * Setters store the value unchanged, null included, and return this for chaining.
     */
    public RepairFirstStepRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public RepairFirstStepRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public RepairFirstStepRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }

    public RepairFirstStepRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public RepairFirstStepRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public RepairFirstStepRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public RepairFirstStepRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }
    
    public RepairFirstStepRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }
    
    public RepairFirstStepRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public RepairFirstStepRequest setDealType(String dealType) {
        this.dealType = dealType;
        return this;
    }
}
