/*
 * Builds the parameter set for the bmac repairSecondStep endpoint, with responses decoded into
 * RepairSecondStepModel. Its thirteen fields are the eleven sent by sendAPDU (card number,
 * protocol version, transaction type and amount, card CSN, host flow number, system time and four
 * APDU values) plus the original transaction's date and sequence number. It has no mobileNo field,
 * and that is the only field repairConfirmStep adds. Callers set values through chained setters,
 * and setParams copies them into params after the base parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairSecondStepModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *
 * 交易类充值结果发送给北京交通一卡通服务器(第二步)
 *
 */
public class RepairSecondStepRequest extends BaseBuscardRequest<RepairSecondStepModel> {
    private String cardNo;
    private String protocolVerNo;
    private String txnType;
    private String txnAmt;
    private String cardCsn;
    /**
     * hostFlowNo and sysDateTime are supplied by the caller; nothing here creates or checks them.
     */
    private String hostFlowNo;
    private String sysDateTime;
    /**
     * The four APDU values are held as strings, so a numeric length or sequence has to be
     * formatted by the caller before it is set.
     */
    private String apduPacNo;
    private String apduOrderNum;
    private String apduPacLen;
    private String apduSeq;
    private String origTxnDate;
    private String origTxnSeqNo;
    
    public RepairSecondStepRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/repairSecondStep";
    }

    @Override
    protected Class<RepairSecondStepModel> getResponseClass() {
        return RepairSecondStepModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added first, then the thirteen entries of this class.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        // "hostFlowNo" keeps camel case while its neighbours are lower case; the key text is what
        // is sent, independent of the field name.
        checkNullAndSet(params, "hostFlowNo", hostFlowNo);
        checkNullAndSet(params, "sysdatetime", sysDateTime);
        checkNullAndSet(params, "apdupacno", apduPacNo);
        checkNullAndSet(params, "apduordernum", apduOrderNum);
        checkNullAndSet(params, "apdupaclen", apduPacLen);
        checkNullAndSet(params, "apduseq", apduSeq);
        // The original transaction's keys come last, after the APDU values, with the same spelling
        // as in the other repair and audit requests.
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
    }
    
    /**
     * Each setter keeps its argument as given and returns this for chaining.
     */
    public RepairSecondStepRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public RepairSecondStepRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }
    
    public RepairSecondStepRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public RepairSecondStepRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public RepairSecondStepRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public RepairSecondStepRequest setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }
    
    public RepairSecondStepRequest setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }
    
    public RepairSecondStepRequest setApduPacNo(String apduPacNo) {
        this.apduPacNo = apduPacNo;
        return this;
    }
    
    public RepairSecondStepRequest setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }
    
    public RepairSecondStepRequest setApduPacLen(String apduPacLen) {
        this.apduPacLen = apduPacLen;
        return this;
    }
    
    public RepairSecondStepRequest setApduSeq(String apduSeq) {
        this.apduSeq = apduSeq;
        return this;
    }

    public RepairSecondStepRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }
    
    public RepairSecondStepRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }
}
