/*
 * Request for the recommender's plaza id endpoint, sent with method 0 and the shared API version,
 * with the response parsed into RecommendPlazaResultModel. Unlike the plaza list request, it sets
 * no cache time and adds no parameters of its own. Both callback setters end in the parent's
 * setDataCallback.
 */
package com.galvalio.location.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.model.RecommendPlazaResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RecommendPlazaRequest extends ApiRequest<RecommendPlazaResultModel> {

    // Routes the inherited setter through setCallback.
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // setCallback calls super.setDataCallback rather than this override, so the routing does
        // not loop.
        return setCallback(callback);
    }

    public RecommendPlazaRequest() {
        super();
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // This path is appended to the base URL returned by getServerApiUrl.
        return getServerApiUrl() + "/recommender/v1/plazaid";
    }
    
    @Override
    protected Class<RecommendPlazaResultModel> getResponseClass() {
        return RecommendPlazaResultModel.class;
    }
    
    public RecommendPlazaRequest setCallback(DataCallback<RecommendPlazaResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

}
