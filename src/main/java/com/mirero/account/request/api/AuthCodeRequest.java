/*
 * Posts a mobile number and a code type to the v1 verifycodes path on the API host and reads the
 * reply as BaseErrorModel. Callers chain the setters. When params are built, the inherited
 * setParams adds the device fields first, then mobile, type and the optional fields are put.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 验证码获取接口请求类
 */
public class AuthCodeRequest extends AccountRequest<BaseErrorModel> {
    @Override
    public AuthCodeRequest setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    /**
     * Delegates to the typed override above, so the call still returns AuthCodeRequest and
     * chaining keeps this class's setters.
     */
    public AuthCodeRequest withCallback(DataCallback<BaseErrorModel> dataCallback) {
        return setDataCallback(dataCallback);
    }

    public AuthCodeRequest() {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v1/member/verifycodes";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    private String mobile;

    public AuthCodeRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    // Same as setMobile.
    public AuthCodeRequest setPhone(String phone) {
        return setMobile(phone);
    }

    private String pLoginToken;

    public AuthCodeRequest setPLoginToken(String pLoginToken) {
        this.pLoginToken = pLoginToken;
        return this;
    }

    private int type;

    public AuthCodeRequest setType(int type) {
        this.type = type;
        return this;
    }

    private String bypass;

    public AuthCodeRequest setBypass(String bypass) {
        this.bypass = bypass;
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        p.put("mobile", mobile);
        // type is a primitive, so it is always sent; if setType is never called it goes out as 0.
        p.put("type", type);
        // Bypass and pLoginToken are left out when null or empty; requestChannel is the fixed text
        // 1, which is never empty, so it is always put.
        putIfPresent(p, "Bypass", bypass);
        putIfPresent(p, "pLoginToken", pLoginToken);
        putIfPresent(p, "requestChannel", "1");
    }
}
