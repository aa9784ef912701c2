/*
 * Asks whether the current user has set a payment password. It queries the same payPwds path that
 * PayPasswordSetRequest writes to, sends only the login token and the fixed app id, and passes the
 * PayPwdDataMode reply to the callback given through withDataCallback.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.PayPwdDataMode;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 是否设置支付密码
 */
public class PayPwdRequest extends ApiRequest<PayPwdDataMode> {

    public PayPwdRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Unlike MyCourtesyTaskCountRequest, this request reads the uid and login token while the
        // URL and parameters are being built, not when the object is constructed.
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }

    @Override
    protected Class<PayPwdDataMode> getResponseClass() {
        return PayPwdDataMode.class;
    }

    public PayPwdRequest withDataCallback(DataCallback<PayPwdDataMode> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        params.put("appid", "sampleapp");
    }
}
