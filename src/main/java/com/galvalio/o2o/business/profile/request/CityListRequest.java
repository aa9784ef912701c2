/*
 * Requests the city list from a fixed path with no parameters beyond those the base ApiRequest
 * adds, and parses the reply into CityListResponseModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.city.model.CityListResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 城市列表请求
 */
public class CityListRequest extends ApiRequest<CityListResponseModel> {
    public CityListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/cdaservice/citys";
    }

    @Override
    protected Class<CityListResponseModel> getResponseClass() {
        return CityListResponseModel.class;
    }

    /**
     * Returns this so the callback can be set in the same chain that creates the request.
     */
    public CityListRequest setResponseCallback(DataCallback<CityListResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Adds nothing of its own; the override only delegates.
        super.setParams(params);
    }
}
