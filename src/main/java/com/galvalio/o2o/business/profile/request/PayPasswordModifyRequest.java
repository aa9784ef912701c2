/*
 * Changes the pay password by sending the old and new values, the login token, the user id and the
 * app id to the per-user payPwds path, and parses the reply into BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PayPasswordModifyRequest extends ApiRequest<BaseErrorModel> {
    /**
     * Both stay null unless set, and are passed through as given.
     */
    private String oldPayPwd;
    private String newPayPwd;

    public PayPasswordModifyRequest() {
        setMethod(2);
        // Turns on the base request's risk control status for this call, which SetPayPwdRequest
        // does not do.
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
    public PayPasswordModifyRequest setResponseCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public PayPasswordModifyRequest setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
        return this;
    }

    public PayPasswordModifyRequest setOldPayPwd(String oldPayPwd) {
        this.oldPayPwd = oldPayPwd;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        // The type is always update; SetPayPwdRequest sends no type to the same path.
        params.put("type", "update");
        params.put("oldPayPwd", oldPayPwd);
        params.put("newPayPwd", newPayPwd);
        // uid is sent as a parameter as well as in the path.
        params.put("uid", getUid());
        params.put("appid", "YOUR_APP_ID");
    }
}
