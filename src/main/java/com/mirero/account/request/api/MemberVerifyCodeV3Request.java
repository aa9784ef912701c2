/*
 * Posts the caller's mobile number and type to the v3 verifycodes path, with the fixed
 * requestChannel, after the base device fields.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class MemberVerifyCodeV3Request extends AccountRequest<BaseErrorModel> {
    @Override
    public MemberVerifyCodeV3Request setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    public MemberVerifyCodeV3Request () {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }
    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v3/member/verifycodes";
    }
    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
    private String mobile;
    public MemberVerifyCodeV3Request setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    private int type;
    public MemberVerifyCodeV3Request setType(int type) {
        this.type = type;
        return this;
    }
    private String pLoginToken;
    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        // mobile and type go in through put, not putIfPresent, so they are not filtered; an unset
        // type is sent as 0.
        p.put("mobile", mobile);
        p.put("type", type);
        putIfPresent(p, "pLoginToken", pLoginToken);
        // requestChannel is the constant 1, so putIfPresent always puts it.
        putIfPresent(p, "requestChannel", "1");
    }
}
