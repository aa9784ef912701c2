/*
 * Describes the city-list API call: it targets the cities path under the server base URL, takes
 * its API version from ApiVersionProvider and parses replies into CityListNetModel.
 */
package com.galvalio.location.city.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.city.model.CityListNetModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CityListRequest extends ApiRequest<CityListNetModel> {

    public CityListRequest withDataCallback(DataCallback<CityListNetModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public CityListRequest() {
        setMethod(0);
    }

    /**
     * Routed through withDataCallback, which calls the superclass method directly, so this
     * override does not recurse and still returns this request for chaining.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v3/cities";
    }

    @Override
    protected Class<CityListNetModel> getResponseClass() {
        return CityListNetModel.class;
    }
}
