/*
 * Builds the parameter set for the bmac sendChargeResult endpoint, with responses decoded into
 * SendRechargeModel. Thirteen String fields hold the card and phone numbers, protocol version,
 * transaction type, third-platform code, account number and sequence number, settlement date,
 * amount, card CSN, mobile type, IMEI and a deal type. Callers set them through chained setters,
 * and setParams copies each one into params under a hand-written key after the base parameters. It
 * is the only request here that sends third-platform and settlement data, and unlike the APDU
 * requests it carries no host flow number or APDU values.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendRechargeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 充值结果发送给北京交通一卡通服务器
 *
 */
public class SendRechargeRequest extends BaseBuscardRequest<SendRechargeModel> {
    
    private String cardNo;
    private String mobileNo;
    private String protocolVerNo;
    private String txnType;
    /**
     * The three third-platform fields and settDate go out as plain strings; this class checks
     * neither their format nor their consistency.
     */
    private String thirdPlatCode;
    private String thirdAccountNo;
    private String settDate;
    private String thirdPlatSeqNo;
    private String txnAmt;
    private String cardCsn;
    private String mobileType;
    private String imei;
    private String dealType;
    
    public SendRechargeRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/sendChargeResult";
    }

    @Override
    protected Class<SendRechargeModel> getResponseClass() {
        return SendRechargeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added first, then the thirteen entries of this class in field
        // order.
        super.setParams(params);
        // Keys here differ from the field names in ways that must be kept exactly: cardNo is sent
        // as "cardNo" rather than the "cardno" used elsewhere, and mobileType is sent as
        // lower-case "mobiletype" rather than the "mobileType" used by mobileReg.
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "protocolverno", protocolVerNo);
        checkNullAndSet(params, "txntype", txnType);
        checkNullAndSet(params, "thirdplatCode", thirdPlatCode);
        // thirdAccountNo is sent under the key spelled "thirdAccuntno", and thirdPlatCode and
        // thirdPlatSeqNo under "thirdplatCode" and "thirdplatSeqno"; what goes out is the key
        // text, so editing a field name does not change it.
        checkNullAndSet(params, "thirdAccuntno", thirdAccountNo);
        checkNullAndSet(params, "settDate", settDate);
        checkNullAndSet(params, "thirdplatSeqno", thirdPlatSeqNo);
        checkNullAndSet(params, "txnamt", txnAmt);
        checkNullAndSet(params, "cardcsn", cardCsn);
        checkNullAndSet(params, "mobiletype", mobileType);
        checkNullAndSet(params, "imei", imei);
        // dealType uses the same key as in the repairFirstStep request and is passed through
        // unchecked.
        checkNullAndSet(params, "dealType", dealType);

    }
    
    /**
     * Each setter stores its argument as given, null included, and returns this for chaining.
     */
    public SendRechargeRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public SendRechargeRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }
    
    public SendRechargeRequest setProtocolVerNo(String protocolVerNo) {
        this.protocolVerNo = protocolVerNo;
        return this;
    }
    
    public SendRechargeRequest setTxnType(String txnType) {
        this.txnType = txnType;
        return this;
    }
    
    public SendRechargeRequest setThirdPlatCode(String thirdPlatCode) {
        this.thirdPlatCode = thirdPlatCode;
        return this;
    }
    
    public SendRechargeRequest setThirdAccountNo(String thirdAccountNo) {
        this.thirdAccountNo = thirdAccountNo;
        return this;
    }
    
    public SendRechargeRequest setSettDate(String settDate) {
        this.settDate = settDate;
        return this;
    }
    
    public SendRechargeRequest setThirdPlatSeqNo(String thirdPlatSeqNo) {
        this.thirdPlatSeqNo = thirdPlatSeqNo;
        return this;
    }
    
    public SendRechargeRequest setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
        return this;
    }
    
    public SendRechargeRequest setCardCsn(String cardCsn) {
        this.cardCsn = cardCsn;
        return this;
    }
    
    public SendRechargeRequest setMobileType(String mobileType) {
        this.mobileType = mobileType;
        return this;
    }
    
    public SendRechargeRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public SendRechargeRequest setDealType(String dealType) {
        this.dealType = dealType;
        return this;
    }
}
