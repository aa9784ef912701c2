/*
 * Builds the request for the food page header and parses the result into FoodTopModel, which
 * FoodTopPresenter binds. Unlike the brand requests, it has no callback override. It also sends
 * only the city and location.
 */
package com.galvalio.brand.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 美食 - 头部
 */
public class FoodTopRequest extends ApiRequest<FoodTopModel> {

    public FoodTopRequest() {
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v10/store/headerAndstore";
    }

    @Override
    protected Class<FoodTopModel> getResponseClass() {
        return FoodTopModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The city is added before the location, and it is sent even when no location is known.
        checkNullAndSet(params, "cityId", getCityId());
        
        // Uses getLastLocation instead of the readCachedLocation call used by the brand requests.
        // With no location, latitude and longitude are left out.
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();

        if (location != null) {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
    }
}
