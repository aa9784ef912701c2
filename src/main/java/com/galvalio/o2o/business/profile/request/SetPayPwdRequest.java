/*
 * Sends one pay password with the login token and app id to the per-user payPwds path and parses
 * the reply into BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Checks the pay password the user typed against the one set. It shares its URL with
 * PayPasswordModifyRequest, which uses a different method and sends type "update".
 */
public class SetPayPwdRequest extends ApiRequest<BaseErrorModel> {
    /**
     * Null unless setPayPwd is called; it is sent under payPwd as given.
     */
    private String payPwd;

    public SetPayPwdRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // For uid 123 the path is /ucenter/v2/users/123/payPwds?, identical to the path
        // PayPasswordModifyRequest uses.
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
    public SetPayPwdRequest setResponseCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public SetPayPwdRequest setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Unlike PayPasswordModifyRequest, it adds no uid or type parameter and does not set risk
        // control status; the user appears only in the path.
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        params.put("payPwd", payPwd);
        params.put("appid", "YOUR_APP_ID");
    }
}
