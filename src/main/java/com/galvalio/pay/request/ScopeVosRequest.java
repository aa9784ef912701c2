package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PayScopeVosListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the password-free payment limits and scopes.
 */
public class ScopeVosRequest extends SimpleApiRequest<PayScopeVosListResultModel> {

    public ScopeVosRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/payScopes";
    }

    @Override
    protected Class<PayScopeVosListResultModel> getResponseClass() {
        return PayScopeVosListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }
}
