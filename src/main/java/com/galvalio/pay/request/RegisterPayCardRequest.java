package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.RegPayCardResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Opens the user's pay card with the given (encoded) pay password.
 */
public class RegisterPayCardRequest extends SimpleApiRequest<RegPayCardResultModel> {

    private String password;
    private boolean checkWithRealName;

    public RegisterPayCardRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v2/ffan/ocard";
    }

    @Override
    protected Class<RegPayCardResultModel> getResponseClass() {
        return RegPayCardResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "payPwd", password);
        checkNullAndSet(params, "checkWithRealName", checkWithRealName);
    }

    public RegisterPayCardRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterPayCardRequest setCheckWithRealName(boolean checkWithRealName) {
        this.checkWithRealName = checkWithRealName;
        return this;
    }
}
