/*
 * Sends the member's puid and pLoginToken plus one caller-named parameter to the userchange path
 * on the API host, after the base device fields, so each request changes a single profile field.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 修改用户信息
 */
public class UpdateUserRequest extends AccountRequest<BaseErrorModel> {
    @Override
    public UpdateUserRequest setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public UpdateUserRequest() {
        // PUT
        setMethod(2);
        setIncludeDevInfo(true);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v1/member/userchange";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    private String puid;

    public UpdateUserRequest setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    private String pLoginToken;

    public UpdateUserRequest setPLoginToken(String pLoginToken) {
        this.pLoginToken = pLoginToken;
        return this;
    }

    private String key;

    public UpdateUserRequest setKey(String key) {
        this.key = key;
        return this;
    }


    private String value;

    public UpdateUserRequest setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        p.put("pLoginToken", pLoginToken);
        p.put("puid", puid);
        // The parameter name comes from setKey at runtime, so setKey("k").setValue("v") sends k=v;
        // both must be set before the request is built.
        p.put(key, value);
    }
}
