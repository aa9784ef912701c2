package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieSessionDetailModel;
import com.galvalio.network.request.ApiRequest;

/**
 * Detail of one play (cinema, hall, film and time), used when seat selection is opened with only
 * a play id. The play id goes into the path.
 */
public class SessionDetailRequest extends ApiRequest<MovieSessionDetailModel> {

    private String playId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/movie/v1/plays/%s", playId);
    }

    @Override
    protected Class<MovieSessionDetailModel> getResponseClass() {
        return MovieSessionDetailModel.class;
    }

    public SessionDetailRequest setPlayId(String playId) {
        this.playId = playId;
        return this;
    }
}
