package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Asks the server about the user's pay password. Without a password it only asks whether one is
 * set; with setPayPwd the server also checks the given (encoded) password. The answer is the
 * server's status: success, 2006 (not set), 2003/2004 (wrong / locked).
 */
public class CheckIsSetPasswordRequest extends ApiRequest<CheckIsSetPasswordModel> {

    private String appId = "YOUR_APP_ID";

    /**
     * 支付密码 (encoded), optional
     */
    private String payPwd;

    public CheckIsSetPasswordRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds", getUid());
    }

    @Override
    protected Class<CheckIsSetPasswordModel> getResponseClass() {
        return CheckIsSetPasswordModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appid", appId);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "loginToken", WandaAccountManager.getInstance().getLoginToken());
        checkNullAndSet(params, "payPwd", payPwd);
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
