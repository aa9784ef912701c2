/*
 * Request for beacon UUID data from the HTTPS base address, with method code 0. Its setParams
 * override only calls the base class, so only the shared params are sent.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.BeaconUuidRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取Beacon UUID的接口
 * 
 */
public class BeaconUuidRequest extends ApiRequest<BeaconUuidRequestModel> {

    public BeaconUuidRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/beaconpoi/v1/beacon/seekUuid";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }

    @Override
    protected Class<BeaconUuidRequestModel> getResponseClass() {
        return BeaconUuidRequestModel.class;
    }

}
