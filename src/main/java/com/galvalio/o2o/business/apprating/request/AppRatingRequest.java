/*
 * Describes an API call whose responses are parsed into AppRatingResponseModel. The URL is the
 * configured API host joined with a fixed path, read again on each getUrl call. The reported
 * server API version is 0. setDataCallback only delegates to the parent builder and returns it for
 * chaining.
 */
package com.galvalio.o2o.business.apprating.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.apprating.model.AppRatingResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AppRatingRequest extends ApiRequest<AppRatingResponseModel> {
    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiHost() + "/ffan/v1/Ctable";
    }

    @Override
    protected Class<AppRatingResponseModel> getResponseClass() {
        return AppRatingResponseModel.class;
    }


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<AppRatingResponseModel> callback) {
        return super.setDataCallback(callback);
    }

}
