/*
 * Builds the parameter set for the bmac auditStatFirstStep endpoint, with responses decoded into
 * AuditStatFirstStepModel. Eight String fields hold the card number, mobile number, protocol
 * version, the original transaction's date, sequence number, type and amount, and an IMEI; callers
 * fill them through chained setters. setParams copies them into params under fixed wire keys after
 * the base parameters. The original-transaction keys match those used by the auditStatAPDU
 * request, but this step sends mobileNo and imei and no host flow number or APDU values.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatFirstStepModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 刷卡补缴(第一步)
 *
 */
public class AuditStatFirstStepRequest extends BaseBuscardRequest<AuditStatFirstStepModel> {
    
    private String cardNo;
    private String mobileNo;
    private String protocolVerNo;
    private String origTxnDate;
    private String origTxnSeqNo;
    private String origTxnType;
    private String origTxnAmt;
    private String imei;
    
    public AuditStatFirstStepRequest() {
        super();
        // 1 is the same method value that the other request classes here pass.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/auditStatFirstStep";
    }

    @Override
    protected Class<AuditStatFirstStepModel> getResponseClass() {
        return AuditStatFirstStepModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters first, then this class's eight entries in field order.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        // "mobileNo" keeps camel case while the neighbouring keys are lower case, so any new key
        // must be copied exactly as the endpoint expects it.
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
        checkNullAndSet(params, "origtxntype", origTxnType);
        checkNullAndSet(params, "origtxnamt", origTxnAmt);
        checkNullAndSet(params, "imei", imei);
    }
    
    /**
     * Setters store the value as given, null included, and return this for chaining.
     */
    public AuditStatFirstStepRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public AuditStatFirstStepRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    
    public AuditStatFirstStepRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }
    
    public AuditStatFirstStepRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }
    
    public AuditStatFirstStepRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }
    
    public AuditStatFirstStepRequest setOrigTxnType(String origTxnType) {
        this.origTxnType = origTxnType;
        return this;
    }
    
    public AuditStatFirstStepRequest setOrigTxnAmt(String origTxnAmt) {
        this.origTxnAmt = origTxnAmt;
        return this;
    }

    public AuditStatFirstStepRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }
}
