/*
 * Requests shake win rates for the current plaza, with method code 0. The plaza id is read from
 * the PlazaManager singleton each time params are built rather than stored in the request. The
 * value sent is therefore whichever plaza is current at that moment.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 按当前广场获取摇一摇中奖概率{link com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel}RequestBuilder
 *
 */
public class PlazaShakeRatesRequest extends ApiRequest<ShakeRatesRemoteModel> {

    public PlazaShakeRatesRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "plazaId", PlazaManager.getInstance().getCurrentPlazaId());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()  + "/activity/v1/beaconArea/shakeRate";
    }

    @Override
    protected Class<ShakeRatesRemoteModel> getResponseClass() {
        return ShakeRatesRemoteModel.class;
    }
}
