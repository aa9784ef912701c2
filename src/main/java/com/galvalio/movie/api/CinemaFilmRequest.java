package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The films on show with their plays in the current city, for the posters of the movie home.
 */
public class CinemaFilmRequest extends ApiRequest<CinemaFilmModel> {

    /**
     * Every callback goes through setCinemaFilmCallback, which must call super.setDataCallback.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCinemaFilmCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/cinemas/plays";
    }

    public CinemaFilmRequest setCinemaFilmCallback(DataCallback<CinemaFilmModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected Class<CinemaFilmModel> getResponseClass() {
        return CinemaFilmModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "memberId", getUid());
    }
}
