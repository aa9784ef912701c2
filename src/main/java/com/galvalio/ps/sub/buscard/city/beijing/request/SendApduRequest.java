/*
 * Builds the parameter set for the bmac sendAPDU endpoint, with responses decoded into
 * SendApduModel. Eleven String fields hold the card number, protocol version, transaction type and
 * amount, card CSN, host flow number, system time and four APDU package values. Callers fill them
 * through chained setters, and setParams copies them into params after the base parameters. The
 * sendLastAPDU request uses the same fields and keys and differs only in path and response model.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendApduModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 交易类充值结果发送给北京交通一卡通服务器
 *
 */
public class SendApduRequest extends BaseBuscardRequest<SendApduModel> {
    private String cardNo;
    private String protocolVerNo;
    private String txnType;
    private String txnAmt;
    private String cardCsn;
    /**
     * The host flow number and system time are given by the caller; this class generates neither.
     */
    private String hostFlowNo;
    private String sysDateTime;
    /**
     * The four APDU values are strings, so any count, length or sequence arithmetic is done by the
     * caller before setting them.
     */
    private String apduPacNo;
    private String apduOrderNum;
    private String apduPacLen;
    private String apduSeq;
    
    public SendApduRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/sendAPDU";
    }

    @Override
    protected Class<SendApduModel> getResponseClass() {
        return SendApduModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters come first, followed by this class's eleven entries.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        // "hostFlowNo" is the only camel-case key in this class; every other key is the field name
        // in lower case.
        checkNullAndSet(params, "hostFlowNo", hostFlowNo);
        checkNullAndSet(params, "sysdatetime", sysDateTime);
        checkNullAndSet(params, "apdupacno", apduPacNo);
        checkNullAndSet(params, "apduordernum", apduOrderNum);
        checkNullAndSet(params, "apdupaclen", apduPacLen);
        checkNullAndSet(params, "apduseq", apduSeq);
    }
    
    /**
     * Setters store the value unchanged, null included, and return this so a request can be built
     * in one chain.
     */
    public SendApduRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public SendApduRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }
    
    public SendApduRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public SendApduRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public SendApduRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public SendApduRequest setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }
    
    public SendApduRequest setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }
    
    public SendApduRequest setApduPacNo(String apduPacNo) {
        this.apduPacNo = apduPacNo;
        return this;
    }
    
    public SendApduRequest setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }
    
    public SendApduRequest setApduPacLen(String apduPacLen) {
        this.apduPacLen = apduPacLen;
        return this;
    }
    
    public SendApduRequest setApduSeq(String apduSeq) {
        this.apduSeq = apduSeq;
        return this;
    }
}
