/*
 * Request for the plaza list of one city, sent with method 0 and cached for one hour, with the
 * response parsed into PlazaListResponseModel. Callers set a city with setCityId and a callback
 * before sending. setParams adds cityId to the inherited parameters, and both callback setters end
 * in the parent's setDataCallback.
 */
package com.galvalio.location.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaListRequest extends ApiRequest<PlazaListResponseModel>{

    private String cityId;

    // Routes the inherited setter through setCallback.
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // setCallback calls super.setDataCallback rather than this override, so the routing does
        // not loop.
        return setCallback(callback);
    }

    public PlazaListRequest() {
        super();
        setMethod(0);
        // 60 * 60 * 1000 ms gives a cache time of one hour.
        setCacheTime(60 * 60 * 1000L);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/city/plazas";
    }
    
    @Override
    protected Class<PlazaListResponseModel> getResponseClass() {
        return PlazaListResponseModel.class;
    }
    
    public PlazaListRequest setCallback(DataCallback<PlazaListResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // cityId holds whatever setCityId last stored, or null if setCityId was never called.
        params.put("cityId", cityId);
    }

    public PlazaListRequest setCityId(String id) {
        cityId = id;
        return this;
    }
}
