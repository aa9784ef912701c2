package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Asks the server whether the user has set a pay password; with setPassword the server also
 * checks the given (encoded) password. The answer is the server's status.
 */
public class CheckPasswordSetRequest extends SimpleApiRequest<CheckIsSetPasswordModel> {

    private String password;

    public CheckPasswordSetRequest() {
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
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "payPwd", password);
    }

    public CheckPasswordSetRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
