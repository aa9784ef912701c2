package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.IdentityIDCardStatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the identity card verification status.
 */
public class IdentityStatusRequest extends SimpleApiRequest<IdentityIDCardStatusModel> {

    public IdentityStatusRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/idCardStatus";
    }

    @Override
    protected Class<IdentityIDCardStatusModel> getResponseClass() {
        return IdentityIDCardStatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
