/*
 * Builds the request for the shopping3 big-brand list endpoint with type bigBrand and parses
 * replies into BigPromotionResponseModel. All parameters are filled in setParams: the base class's
 * first, then the city id and the fixed type, then the cached location's coordinates when one
 * exists.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BigPromotionRequest extends ApiRequest<BigPromotionResponseModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v3/shopping3/bigBrandList";
    }

    @Override
    protected Class<BigPromotionResponseModel> getResponseClass() {
        return BigPromotionResponseModel.class;
    }

    /**
     * Only delegates to the base implementation; the override narrows the accepted callback to one
     * typed for BigPromotionResponseModel.
     */
    @Override
    public GsonRequestBuilder setDataCallback(
            DataCallback<BigPromotionResponseModel> dataCallback) {
        return super.setDataCallback(dataCallback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "type", "bigBrand");
        // Reads the cached location instead of asking for a fresh fix; when nothing is cached,
        // longitude and latitude are left out of the request.
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            checkNullAndSet(params, "longitude", String.valueOf(galvalioLocation.getLongitude()));
            checkNullAndSet(params, "latitude", String.valueOf(galvalioLocation.getLatitude()));
        }
    }
}
