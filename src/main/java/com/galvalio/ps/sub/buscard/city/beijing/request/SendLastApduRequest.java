/*
 * Builds the parameter set for the bmac sendLastAPDU endpoint, with responses decoded into
 * SendLastApduModel. Its eleven fields and their wire keys are the same as in the sendAPDU
 * request: card number, protocol version, transaction type and amount, card CSN, host flow number,
 * system time and four APDU package values. The two classes differ only in path and response
 * model, so a change to one key list usually has to be mirrored in the other. Fields are set
 * through chained setters and copied into params by setParams after the base parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendLastApduModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 发送最后一个APDU包给北京交通一卡通服务器
 *
 */
public class SendLastApduRequest extends BaseBuscardRequest<SendLastApduModel> {
    
    private String cardNo;
    private String protocolVerNo;
    private String txnType;
    private String txnAmt;
    private String cardCsn;
    /**
     * hostFlowNo and sysDateTime come from the caller as strings; nothing here fills them.
     */
    private String hostFlowNo;
    private String sysDateTime;
    /**
     * The APDU values are held as strings with no check on length or sequence.
     */
    private String apduPacNo;
    private String apduOrderNum;
    private String apduPacLen;
    private String apduSeq;
    
    public SendLastApduRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/sendLastAPDU";
    }

    @Override
    protected Class<SendLastApduModel> getResponseClass() {
        return SendLastApduModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added first, then the eleven entries of this class.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        // "hostFlowNo" keeps camel case while the other keys are lower case, the same as in
        // sendAPDU.
        checkNullAndSet(params, "hostFlowNo", hostFlowNo);
        checkNullAndSet(params, "sysdatetime", sysDateTime);
        checkNullAndSet(params, "apdupacno", apduPacNo);
        checkNullAndSet(params, "apduordernum", apduOrderNum);
        checkNullAndSet(params, "apdupaclen", apduPacLen);
        checkNullAndSet(params, "apduseq", apduSeq);
    }
    
    /**
     * The setters are declared in a different order from the fields, but the parameter order comes
     * only from setParams, so the order in which setters are called does not matter.
     */
    public SendLastApduRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public SendLastApduRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public SendLastApduRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public SendLastApduRequest setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }
    
    public SendLastApduRequest setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }
    
    public SendLastApduRequest setApduPacNo(String apduPacNo) {
        this.apduPacNo = apduPacNo;
        return this;
    }
    
    public SendLastApduRequest setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }
    
    public SendLastApduRequest setApduPacLen(String apduPacLen) {
        this.apduPacLen = apduPacLen;
        return this;
    }

    public SendLastApduRequest setApduSeq(String apduSeq) {
        this.apduSeq = apduSeq;
        return this;
    }
    
    public SendLastApduRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public SendLastApduRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }

}
