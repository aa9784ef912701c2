/*
 * Requests the cate/news endpoint in the video category and parses replies into TubeModel, sending
 * the city id and the category after the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TubeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class VideoListRequest extends ApiRequest<TubeModel>{

    public VideoListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Builds the URL from ApiVersionProvider.getServerUrl() rather than getServerApiUrl() as
        // the other requests here do, so it follows that provider's base address.
        return ApiVersionProvider.getServerUrl() +"/mall/v1/cate/news";
    }

    @Override
    protected Class<TubeModel> getResponseClass() {
        return TubeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "category", "video");
    }
}
