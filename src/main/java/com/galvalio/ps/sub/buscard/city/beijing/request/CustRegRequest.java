/*
 * Builds the parameter set for the bmac custReg endpoint, with responses decoded into
 * CustRegModel, from a card number, user id, mobile number, IMEI and an operation type. Callers
 * set these through chained setters, and setParams copies all five into params after the base
 * parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.CustRegModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * 客户注册接口
 *
 */
public class CustRegRequest extends BaseBuscardRequest<CustRegModel> {
    private String cardNo;
    private String userId;
    private String mobileNo;
    private String imei;
    private String opType;
    
    public CustRegRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/custReg";
    }

    @Override
    protected Class<CustRegModel> getResponseClass() {
        return CustRegModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Unlike most requests here, the card number goes out under camel-case "cardNo", and each
        // key in this class matches its field name exactly.
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "userId", userId);
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "imei", imei);
        // opType is sent as a plain string; no set of allowed values is checked in this class.
        checkNullAndSet(params, "opType", opType);
    }

    /**
     * Setters keep the argument as given and return this for chaining.
     */
    public CustRegRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public CustRegRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }
    
    public CustRegRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }
    
    public CustRegRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }
    
    public CustRegRequest setOpType(String opType) {
        this.opType = opType;
        return this;
    }
}
