/*
 * Requests parking recommendations from parking v3 into RecommendWifiParkingResponseModel. Callers
 * chain latitude, longitude and a callback. setParams adds the city from getCityId and the two
 * coordinates as given.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class WifiParkingRequestBuilder extends ApiRequest<RecommendWifiParkingResponseModel> {

    private String latitude;
    private String longitude;

    private static String latitudeKey = "latitude";
    private static String longitudeKey = "longitude";
    private static String cityIdKey = "cityId";

    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String apiPath = "/ffan/v3/city/parking";
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<RecommendWifiParkingResponseModel> getResponseClass() {
        return RecommendWifiParkingResponseModel.class;
    }

    public WifiParkingRequestBuilder setResponseCallback(DataCallback<RecommendWifiParkingResponseModel> response) {
        // The base class stores the callback, and returning this keeps the setter chain going.
        super.setDataCallback(response);
        return this;
    }

    @Override
    public WifiParkingRequestBuilder setDataCallback(DataCallback<RecommendWifiParkingResponseModel> response) {
        // This override only narrows the return type. setResponseCallback calls super, so there is
        // no recursion.
        return setResponseCallback(response);
    }

    public WifiParkingRequestBuilder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public WifiParkingRequestBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, cityIdKey, getCityId());
        // The coordinates are strings passed unchanged and stay null until their setters are
        // called.
        checkNullAndSet(params, latitudeKey, latitude);
        checkNullAndSet(params, longitudeKey, longitude);

    }

}
