package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.sub.main.model.RegPayCardModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 开通付款码: registers the user's pay card with the entered pay password, after the code
 * request answered UNREGISTE_PAY_CARD.
 */
public class RegPayCardRequest extends AccountRequest<RegPayCardModel> {

    private String clientType = "2";
    private String password;

    public RegPayCardRequest() {
        setMethod(1);
    }

    public RegPayCardRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/bcpay/v1/regPayCard";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "payPwd", password);
        checkNullAndSet(params, "FFClientType", clientType);
    }

    @Override
    protected Class<RegPayCardModel> getResponseClass() {
        return RegPayCardModel.class;
    }
}
