package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.network.request.ApiRequest;

/**
 * The movie news of the current city, not tied to one film (see MovieInformationRequest for a
 * film's news).
 */
public class MovieInformationRequest2 extends ApiRequest<MovieInformationModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/news";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
    }

    @Override
    protected Class<MovieInformationModel> getResponseClass() {
        return MovieInformationModel.class;
    }
}
