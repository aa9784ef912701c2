/*
 * Posts type 3 with the caller's puid and pLoginToken to the same login path the login requests
 * use, with error toasts switched off for this request.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 退出登录
 */
public class LogoutRequest extends AccountRequest<BaseErrorModel> {

    @Override
    public LogoutRequest setDataCallback(
            DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public LogoutRequest() {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
        setIsNeedToastError(false);
    }

    @Override
    protected String getUrl() {
        return super.getServerUrl() + AccountConfig.loginPath;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    private String puid;

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        // These are put directly rather than through putIfPresent, so an unset puid or token is
        // not filtered out here.
        p.put("type", 3);
        p.put("puid", puid);
        p.put("pLoginToken", pLoginToken);
    }

    private String pLoginToken;

    public LogoutRequest setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    public LogoutRequest setPLoginToken(String pLoginToken) {
        this.pLoginToken = pLoginToken;
        return this;
    }
}
