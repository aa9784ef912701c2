package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has the server check the SMS code of a payment order.
 */
public class VerifySmsCodeRequest extends SimpleApiRequest<BaseErrorModel> {

    private String orderToken;
    private String smsCode;

    public VerifySmsCodeRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/authCard";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "token", orderToken);
        checkNullAndSet(params, "verifyCode", smsCode);
    }

    public VerifySmsCodeRequest setOrderToken(String orderToken) {
        this.orderToken = orderToken;
        return this;
    }

    public VerifySmsCodeRequest setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
}
