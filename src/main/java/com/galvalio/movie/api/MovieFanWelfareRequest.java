/*
 * Fetches movie fan welfare data from a fixed path. It adds no params of its own, so only what the
 * base class sets is sent, and the reply is parsed into MovieFanWelfareDataModel.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieFanWelfareDataModel;
import com.galvalio.network.request.ApiRequest;

public class MovieFanWelfareRequest extends ApiRequest<MovieFanWelfareDataModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/starMeet/filmWelfare";
    }

    @Override
    protected Class<MovieFanWelfareDataModel> getResponseClass() {
        return MovieFanWelfareDataModel.class;
    }
}
