/*
 * Builds the parameter set for the bmac mobileReg endpoint, with responses decoded into
 * MobileRegModel, describing a handset by type, IMEI, system version and IMSI. It is the only
 * request here with no card number; fields are set through chained setters and copied into params
 * by setParams after the base parameters.
 */
package com.galvalio.ps.sub.buscard.city.beijing.request;

import com.galvalio.ps.sub.buscard.base.BaseBuscardRequest;
import com.galvalio.ps.sub.buscard.city.beijing.model.MobileRegModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 手机注册
 *
 */
public class MobileRegRequest extends BaseBuscardRequest<MobileRegModel> {
    private String mobileType;
    private String imei;
    private String systemVer;
    private String imsi;
    
    public MobileRegRequest() {
        super();
        // Same method value, 1, as the other request classes here.
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/bmac/mobileReg";
    }

    @Override
    protected Class<MobileRegModel> getResponseClass() {
        return MobileRegModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // "mobileType" keeps camel case while systemVer goes out as lower-case "systemver"; each
        // key is sent exactly as spelled here.
        checkNullAndSet(params, "mobileType", mobileType);
        checkNullAndSet(params, "imei", imei);
        checkNullAndSet(params, "systemver", systemVer);
        checkNullAndSet(params, "imsi", imsi);
    }
    
    /**
     * Setters store the value unchanged, null included, and return this for chaining.
     */
    public MobileRegRequest setMobileType(String mobileType) {
        this.mobileType = mobileType;
        return this;
    }
    
    public MobileRegRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }
    
    public MobileRegRequest setSystemVer(String systemVer) {
        this.systemVer = systemVer;
        return this;
    }
    
    public MobileRegRequest setImsi(String imsi) {
        this.imsi = imsi;
        return this;
    }
}
