/*
 * Posts mobile, type and an optional app id to the v1 verifycodes path, which AuthCodeRequest also
 * uses. Here every caller field goes through putIfPresent. The base fields are put first, then
 * mobile, type, appid and the fixed requestChannel.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/** 
 * 
 * 短信验证码获取接口
 */
public class MemberVerifyCodeQueryRequest extends AccountRequest<BaseErrorModel> {
    @Override
    public MemberVerifyCodeQueryRequest setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    public MemberVerifyCodeQueryRequest withCallback(DataCallback<BaseErrorModel> dataCallback) {
        return setDataCallback(dataCallback);
    }
    public MemberVerifyCodeQueryRequest () {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }
    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v1/member/verifycodes?";
    }
    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
    private String mobile;
    private int type;
    private String appId;

    public MemberVerifyCodeQueryRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public MemberVerifyCodeQueryRequest setType(int type) {
        this.type = type;
        return this;
    }
    
    public MemberVerifyCodeQueryRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }
    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        putIfPresent(p, "mobile", mobile);
        // type is an int, so putIfPresent never skips it; if it is unset it is sent as 0.
        putIfPresent(p, "type", type);
        // The base setParams has already put appid as demoapp; a non-empty appId is put again
        // under the same key after it.
        putIfPresent(p, "appid", appId);
        putIfPresent(p, "requestChannel", "1");
    }
}
