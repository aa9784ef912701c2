package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MoviePopRemindModel;
import com.galvalio.network.request.ApiRequest;

/**
 * Asks which reminder, if any, to pop up for the signed-in member on the film list.
 */
public class MoviePopRemindRequest extends ApiRequest<MoviePopRemindModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/movie/v1/members/%s/popRemind", getUid());
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
    }

    @Override
    protected Class<MoviePopRemindModel> getResponseClass() {
        return MoviePopRemindModel.class;
    }
}
