/*
 * Sends a latitude and longitude pair to the catering Geocoding endpoint and parses the reply as
 * FoodAdressModel. The caller supplies both coordinates as strings, and setParams passes each one
 * to checkNullAndSet, latitude first. Unlike the sibling requests, no setMethod call is made, so
 * the HTTP method is whatever ApiRequest sets by default.
 */
package com.galvalio.brand.food.request;

import com.galvalio.brand.food.model.FoodAdressModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class GeocodingRequest extends ApiRequest<FoodAdressModel> {

    private String longitude;
    private String latitude;

    public GeocodingRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }
    public GeocodingRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v1/Geocoding";
    }

    @Override
    protected Class<FoodAdressModel> getResponseClass() {
        return FoodAdressModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);

    }

}
