package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Binds the user's payment partner account; the server checks the login password.
 */
public class KQBindingAccountRequest extends SimpleApiRequest<BaseErrorModel> {

    private String mobile;
    private String loginPassword;

    public KQBindingAccountRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/bindAccount";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "mobile", mobile);
        checkNullAndSet(params, "loginPwd", loginPassword);
    }

    public KQBindingAccountRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public KQBindingAccountRequest setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
        return this;
    }
}
