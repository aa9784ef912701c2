/*
 * Builds the request that sends a payment password for the current user, with the answer parsed
 * into BaseErrorModel. The user id appears twice: in the URL path through getUid(), and as the uid
 * parameter from WandaAccountManager. The login token and the password set by setPayPassword are
 * sent alongside it.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 提交支付密码接口
 */
public class PayPasswordRequest extends ApiRequest<BaseErrorModel> {

    private String payPassword;
    public PayPasswordRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The uid is formatted into the path, so the account must be known before the URL is
        // built. The trailing question mark is part of the format string.
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }
    
    public PayPasswordRequest setPayPassword(String password) {
        this.payPassword = password;
        return this;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public PayPasswordRequest setCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        // payPassword is still null at this point unless setPayPassword was called before the
        // request was built.
        params.put("payPwd", payPassword);
        params.put("appid", "YOUR_APP_ID");
    }
}
