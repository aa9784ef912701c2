package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has the server check the SMS code sent for resetting the pay password.
 */
public class VerifySmsCodeRequest2 extends SimpleApiRequest<BaseErrorModel> {

    private String verifyCode;

    public VerifySmsCodeRequest2(String verifyCode) {
        setMethod(0);
        this.verifyCode = verifyCode;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + String.format("/ucenter/v2/verifyCodes/%s/statuses", verifyCode);
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "verifyCode", verifyCode);
        checkNullAndSet(params, "type", "4");
    }
}
