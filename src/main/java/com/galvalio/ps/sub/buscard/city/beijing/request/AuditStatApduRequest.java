/*
 * Builds the parameter set for the bmac auditStatAPDU endpoint and names AuditStatApduModel as the
 * type its response is decoded into. The twelve String fields are the only state; each starts null
 * and changes only through its setter, so a field never set reaches setParams as null. getPath,
 * getResponseClass and setParams override BaseBuscardRequest methods to supply the endpoint, the
 * response type and the parameters. Compared with the auditStatFirstStep request, it keeps the
 * original transaction's date, sequence number, type and amount, and adds hostFlowNo, sysDateTime
 * and the four APDU package values instead of mobileNo and imei.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatApduModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 刷卡补缴结果发送给北京交通一卡通服务器
 *
 */
public class AuditStatApduRequest extends BaseBuscardRequest<AuditStatApduModel> {
    /**
     * The fields have no getters, so setParams is the only place their values are read.
     */
    private String cardNo;
    private String hostFlowNo;
    private String protocolVerNo;
    private String origTxnDate;
    private String origTxnSeqNo;
    private String origTxnType;
    private String origTxnAmt;
    private String apduPacNo;
    private String apduOrderNum;
    private String apduPacLen;
    private String apduSeq;
    private String sysDateTime;

    /**
     * super() runs before setMethod(1), so 1 is the method value left after construction, as in
     * the other request classes here.
     */
    public AuditStatApduRequest() {
        super();
        setMethod(1);
    }

    @Override
    protected String getPath() {
        // The path is relative; nothing in this class sets the host it is joined to.
        return "/ocard-xapi/v1/bmac/auditStatAPDU";
    }

    @Override
    protected Class<AuditStatApduModel> getResponseClass() {
        // This class is tied to the response model through the generic parameter of
        // BaseBuscardRequest.
        return AuditStatApduModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters go into params first and this class's twelve entries follow;
        // dropping this call would leave out whatever the base adds.
        super.setParams(params);
        // Wire keys are written by hand and do not follow the field names, e.g. cardNo goes out as
        // "cardno" while hostFlowNo keeps "hostFlowNo", so renaming a field leaves the key
        // unchanged.
        checkNullAndSet(params, "cardno", cardNo);
        checkNullAndSet(params, "hostFlowNo", hostFlowNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
        checkNullAndSet(params, "origtxntype", origTxnType);
        checkNullAndSet(params, "origtxnamt", origTxnAmt);
        // The four APDU values are plain strings; no length, range or order check is made here, so
        // apduPacLen and apduSeq go out exactly as the caller set them.
        checkNullAndSet(params, "apdupacno", apduPacNo);
        checkNullAndSet(params, "apduordernum", apduOrderNum);
        checkNullAndSet(params, "apdupaclen", apduPacLen);
        checkNullAndSet(params, "apduseq", apduSeq);
        checkNullAndSet(params, "sysdatetime", sysDateTime);
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this so calls can be
     * chained, e.g. new AuditStatApduRequest().setCardNo(a).setHostFlowNo(b); setting a field
     * twice keeps the last value.
     */
    public AuditStatApduRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public AuditStatApduRequest setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }

    public AuditStatApduRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }

    public AuditStatApduRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }

    public AuditStatApduRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }

    public AuditStatApduRequest setOrigTxnType(String origTxnType) {
        this.origTxnType = origTxnType;
        return this;
    }

    public AuditStatApduRequest setOrigTxnAmt(String origTxnAmt) {
        this.origTxnAmt = origTxnAmt;
        return this;
    }

    public AuditStatApduRequest setApduPacNo(String apduPacNo) {
        this.apduPacNo = apduPacNo;
        return this;
    }

    public AuditStatApduRequest setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }

    public AuditStatApduRequest setApduPacLen(String apduPacLen) {
        this.apduPacLen = apduPacLen;
        return this;
    }

    public AuditStatApduRequest setApduSeq(String apduSeq) {
        this.apduSeq = apduSeq;
        return this;
    }

    public AuditStatApduRequest setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }

}
