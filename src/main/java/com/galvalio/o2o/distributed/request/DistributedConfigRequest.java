package com.galvalio.o2o.distributed.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.distributed.model.DistributedO2OModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Asks which API domain (and which APIs on it) serves the given location.
 */
public class DistributedConfigRequest extends ApiRequest<DistributedO2OModel> {

    private String latitude;
    private String longitude;

    public DistributedConfigRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/distributed/config";
    }

    @Override
    protected Class<DistributedO2OModel> getResponseClass() {
        return DistributedO2OModel.class;
    }

    public DistributedConfigRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public DistributedConfigRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
    }
}
