/*
 * Requests the ID card status endpoint and parses the reply into IdentityIDCardStatusModel, adding
 * no parameters beyond those the base request sets.
 */
package com.galvalio.pay.sub.identity.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.identity.model.IdentityIDCardStatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: idCardStatus
 */
public class IdCardStatusRequest extends SimpleApiRequest<IdentityIDCardStatusModel> {

    public IdCardStatusRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The path is appended to the HTTPS base URL returned by getHttpsServerApiUrl.
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/idCardStatus";
    }

    @Override
    protected Class<IdentityIDCardStatusModel> getResponseClass() {
        return IdentityIDCardStatusModel.class;
    }

    @Override
    public IdCardStatusRequest setDataCallback(DataCallback<IdentityIDCardStatusModel> callback)
    {
        // Returns this with the concrete type so a caller can chain straight into build and
        // execute.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
