/*
 * Requests shake win rates by city, with method code 0. The city id comes from the base-class
 * getter when params are built. The response uses the same rates model as the plaza-based rates
 * request.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取摇一摇中奖概率{link com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel}RequestBuilder
 * 
 */
public class ShakeRatesRequestBuilder extends ApiRequest<ShakeRatesRemoteModel> {

    public ShakeRatesRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v1/lottery/shakeRate";
    }

    @Override
    protected Class<ShakeRatesRemoteModel> getResponseClass() {
        return ShakeRatesRemoteModel.class;
    }
}
