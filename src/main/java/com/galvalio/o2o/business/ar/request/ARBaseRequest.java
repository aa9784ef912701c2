package com.galvalio.o2o.business.ar.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The AR page's requests: all go to the "/ffan/v1/ar" endpoint, where "action" picks the
 * operation.
 */
public abstract class ARBaseRequest<T> extends ApiRequest<T> {

    protected abstract String getAction();

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/ar";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", getAction());
    }
}
