package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.sub.main.model.PayScopeVosListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the password-free payment limit and the payment scopes of the user.
 */
public class PayScopeRequest extends AccountRequest<PayScopeVosListModel> {

    public PayScopeRequest() {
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
    protected Class<PayScopeVosListModel> getResponseClass() {
        return PayScopeVosListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }
}
