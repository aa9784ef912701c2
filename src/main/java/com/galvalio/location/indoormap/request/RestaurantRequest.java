/*
 * Fetches restaurant data for one plaza: setPlazaId stores the id, and setParams adds it to the
 * base params when the request is built. The response is parsed into RestaurantResponseModel,
 * whose shop list PoiHelper.toRestaurantPois turns into map POIs, and goes to the callback set by
 * withDataCallback or the raw setDataCallback override.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.RestaurantResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 广场餐厅数据的获取，根据广场
 */
public class RestaurantRequest extends ApiRequest<RestaurantResponseModel> {

    private String plazaId;

    public RestaurantRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected Class<RestaurantResponseModel> getResponseClass() {
        return RestaurantResponseModel.class;
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/map/taste/plazaRestraunts?";
    }

    public RestaurantRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public RestaurantRequest withDataCallback(DataCallback<RestaurantResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // No null check here, so an unset id is put as null.
        params.put("plazaId", plazaId);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
}
