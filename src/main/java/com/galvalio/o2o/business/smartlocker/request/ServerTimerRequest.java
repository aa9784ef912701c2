package com.galvalio.o2o.business.smartlocker.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlocker.model.ServerTimerResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The server's clock, from which a fresh locker code is made.
 */
public class ServerTimerRequest extends ApiRequest<ServerTimerResponseModel> {

    public ServerTimerRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartlocker/serverTime";
    }

    @Override
    protected Class<ServerTimerResponseModel> getResponseClass() {
        return ServerTimerResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}
