/*
 * Builds the parameter set for the bmac repairConfirmStep endpoint, with responses decoded into
 * RepairConfirmStepModel. Its fourteen fields are those of the repairSecondStep request plus
 * mobileNo: the card number, protocol version, transaction type and amount, card CSN, host flow
 * number, system time, four APDU package values, and the original transaction's date and sequence
 * number. Callers set them through chained setters, and setParams copies each one into params
 * under its wire key after the base parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairConfirmStepModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 交易类充值结果发送给北京交通一卡通服务器（确认步骤）
 *
 */
public class RepairConfirmStepRequest extends BaseBuscardRequest<RepairConfirmStepModel> {
    private String cardNo;
    private String mobileNo;
    private String protocolVerNo;
    private String txnType;
    private String txnAmt;
    private String cardCsn;
    /**
     * hostFlowNo and sysDateTime are not produced here; the caller supplies them as strings, as in
     * the other APDU-carrying requests.
     */
    private String hostFlowNo;
    private String sysDateTime;
    private String apduPacNo;
    private String apduOrderNum;
    private String apduPacLen;
    private String apduSeq;
    private String origTxnDate;
    private String origTxnSeqNo;
    
    public RepairConfirmStepRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/repairConfirmStep";
    }

    @Override
    protected Class<RepairConfirmStepModel> getResponseClass() {
        return RepairConfirmStepModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, then the fourteen entries of this class.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        // mobileNo and hostFlowNo keep camel case among lower-case keys, matching the same keys in
        // the other repair and APDU requests.
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        checkNullAndSet(params, "hostFlowNo", hostFlowNo);
        checkNullAndSet(params, "sysdatetime", sysDateTime);
        // The APDU values go out under the same four keys as in sendAPDU and repairSecondStep;
        // none of them is checked for format or range here.
        checkNullAndSet(params, "apdupacno", apduPacNo);
        checkNullAndSet(params, "apduordernum", apduOrderNum);
        checkNullAndSet(params, "apdupaclen", apduPacLen);
        checkNullAndSet(params, "apduseq", apduSeq);
        // The original transaction's date and sequence number are appended after the APDU values,
        // as in repairSecondStep.
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
    }
    
    /**
     * Each setter stores its argument as given and returns this, so the fourteen values can be set
     * in one chain in any order.
     */
    public RepairConfirmStepRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public RepairConfirmStepRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public RepairConfirmStepRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }

    public RepairConfirmStepRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public RepairConfirmStepRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public RepairConfirmStepRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public RepairConfirmStepRequest setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }
    
    public RepairConfirmStepRequest setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }
    
    public RepairConfirmStepRequest setApduPacNo(String apduPacNo) {
        this.apduPacNo = apduPacNo;
        return this;
    }

    public RepairConfirmStepRequest setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }
    
    public RepairConfirmStepRequest setApduPacLen(String apduPacLen) {
        this.apduPacLen = apduPacLen;
        return this;
    }
    
    public RepairConfirmStepRequest setApduSeq(String apduSeq) {
        this.apduSeq = apduSeq;
        return this;
    }
    
    public RepairConfirmStepRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }
    
    public RepairConfirmStepRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }
}
