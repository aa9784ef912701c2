/*
 * GET request to /ffan/v6/member/loginToken with no parameters of its own, parsed into a
 * MemberLoginTokenModel. It is built on ApiRequest directly, so the member base's appid and
 * exposed parameters do not apply. The raw setDataCallback override funnels into the typed
 * withCallback, so either entry point stores the callback in the superclass.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.MemberLoginTokenModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 生产Token
 */
public class LoginTokenRequest extends ApiRequest<MemberLoginTokenModel> {
    public LoginTokenRequest() {
        setMethod(0); // GET
    }

    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v6/member/loginToken";
    }

    @Override
    protected Class<MemberLoginTokenModel> getResponseClass() {
        return MemberLoginTokenModel.class;
    }

    public LoginTokenRequest withCallback(DataCallback<MemberLoginTokenModel> callback) {
        super.setDataCallback(callback);
        return this;
    }


}
