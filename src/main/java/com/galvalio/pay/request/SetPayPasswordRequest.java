package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Sets the user's pay password. The type is the HTTP method of the call (1 is POST).
 */
public class SetPayPasswordRequest extends SimpleApiRequest<BaseErrorModel> {

    private String password;

    public SetPayPasswordRequest() {
        setRiskControlStatus(true);
    }

    public void setType(int type) {
        setMethod(type);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + String.format("/ucenter/v2/users/%s/payPwds?", getUid());
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "payPwd", password);
    }
}
