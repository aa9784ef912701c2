/*
 * Builds the parameter set for the bmac auditStat endpoint, with responses decoded into
 * AuditStatModel. It holds a card number, an original transaction date and sequence number, and a
 * begin and end date, each set through a chained setter and copied into params by setParams. No
 * check links beginDate to endDate, so their format and order are left to the caller.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 北京交通一卡通 auditStat 接口请求
 *
 */
public class AuditStatRequest extends BaseBuscardRequest<AuditStatModel> {
    private String cardNo;
    private String origTxnDate;
    private String origTxnSeqNo;
    private String beginDate;
    private String endDate;
    
    public AuditStatRequest() {
        super();
        // Uses the same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/auditStat";
    }

    @Override
    protected Class<AuditStatModel> getResponseClass() {
        return AuditStatModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added before the five fields of this class.
        super.setParams(params);
        checkNullAndSet(params, "cardno", cardNo);
        checkNullAndSet(params, "origtxndate", origTxnDate);
        checkNullAndSet(params, "origtxnseqno", origTxnSeqNo);
        // The date range goes out as the raw strings given; nothing here parses them or rejects an
        // end before the begin.
        checkNullAndSet(params, "begindate", beginDate);
        checkNullAndSet(params, "enddate", endDate);
    }
    
    /**
     * Setters store the value unchanged and return this, so a request can be built in one chained
     * expression.
     */
    public AuditStatRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public AuditStatRequest setOrigTxnDate(String origTxnDate) {
        this.origTxnDate = origTxnDate;
        return this;
    }
    
    public AuditStatRequest setOrigTxnSeqNo(String origTxnSeqNo) {
        this.origTxnSeqNo = origTxnSeqNo;
        return this;
    }
    
    public AuditStatRequest setBeginDate(String beginDate) {
        this.beginDate = beginDate;
        return this;
    }
    
    public AuditStatRequest setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }
}
