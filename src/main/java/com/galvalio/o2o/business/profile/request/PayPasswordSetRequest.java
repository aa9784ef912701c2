/*
 * Sets a new payment password for the current user by sending the password, a verification code,
 * the login token, the uid and a fixed app id to the user's payPwds path. Callers chain setPayPwd,
 * setVerifyCode and withDataCallback before sending, and the reply is parsed as BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 设置支付密码
 */
public class PayPasswordSetRequest extends ApiRequest<BaseErrorModel> {

    public PayPasswordSetRequest() {
        setMethod(2);
        // Turns on the base class's risk-control status for this request. The read-only
        // PayPwdRequest, which uses the same path, does not turn it on.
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

    public PayPasswordSetRequest withDataCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
    private String payPwd;
    private String verifyCode;
    public PayPasswordSetRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public PayPasswordSetRequest setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        return this;
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        // type is always reset. payPwd and verifyCode are put directly without a null check, so
        // they go in as null if their setters were not called first.
        params.put("type", "reset");
        params.put("payPwd", payPwd);
        params.put("verifyCode", verifyCode);
        params.put("uid", getUid());
        params.put("appid", "sampleapp");
    }
}
