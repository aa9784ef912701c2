/*
 * Creates an OTA card issuing order at the otaOrder path and reads the reply as
 * RechargeOrderCreateModel. Callers store card, device and app details through the fluent setters.
 * setParams then sends those eight fields together with the uid from getUid and the phone number
 * from WandaAccountManager. Unlike the ApiRequest subclasses here, it supplies only a path through
 * getPath.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.PsApiRequest;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 创建OTA订单发起发卡request
 */
public class OtaOrderRequest extends PsApiRequest<RechargeOrderCreateModel> {
    /** 卡类型ID */
    private String cardType;
    /** 卡编号 */
    private String cardNo;
    /** 卡分类 */
    private String cardCategory;

    /** ICCID */
    private String iccId;
    /** 手机名称 */
    private String deviceName;
    
    /**AID */
    private String aid;
    /**app版本号 */
    private String appVersion;
    /**app版本标识 */
    private String appVersionFlag;
    
    /**
     * Method code 1 is fixed in the constructor.
     */
    public OtaOrderRequest() {
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/otaOrder";
    }

    @Override
    protected Class<RechargeOrderCreateModel> getResponseClass() {
        return RechargeOrderCreateModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // uid and phoneNo cannot be set here. Both are read when the parameters are built, so the
        // account state at send time decides them.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardCategory", cardCategory);
        checkNullAndSet(params, "iccId", iccId);
        checkNullAndSet(params, "deviceName", deviceName);
        checkNullAndSet(params, "phoneNo", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "aid", aid);
        checkNullAndSet(params, "appVersion", appVersion);
        checkNullAndSet(params, "appVersionFlag", appVersionFlag);
    }

    /**
     * The setters can be called in any order, and each returns this. Only the values present when
     * setParams runs are sent.
     */
    public OtaOrderRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }
    
    public OtaOrderRequest setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
        return this;
    }

    public OtaOrderRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public OtaOrderRequest setIccId(String iccId) {
        this.iccId = iccId;
        return this;
    }

    public OtaOrderRequest setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public OtaOrderRequest setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public OtaOrderRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public OtaOrderRequest setAppVersionFlag(String appVersionFlag) {
        this.appVersionFlag = appVersionFlag;
        return this;
    }

}
