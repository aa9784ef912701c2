/*
 * Request for the beacon shake configuration, sent to the HTTPS base address with method code 0.
 * On top of the base-class params it sends the platform login token and the plaza id. Both are
 * read from base-class getters each time params are built, so their current values at that moment
 * are used.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.BeaconConfigRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取Beacon配置的接口
 * 
 */
public class BeaconConfigRequest extends ApiRequest<BeaconConfigRequestModel> {

    public BeaconConfigRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/beaconshake/v2/config/shake";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "ploginToken", getPlatformLoginToken());
        checkNullAndSet(params, "plazaId", getPlazaId());
    }

    @Override
    protected Class<BeaconConfigRequestModel> getResponseClass() {
        return BeaconConfigRequestModel.class;
    }

}
