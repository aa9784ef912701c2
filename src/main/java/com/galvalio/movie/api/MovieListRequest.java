package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieListModel;
import com.galvalio.network.request.ApiRequest;

/**
 * One page of the film list of the current city: status 1 the films on show, 0 the films coming
 * soon.
 */
public class MovieListRequest extends ApiRequest<MovieListModel> {

    private String status;
    private int limit;
    private int offset;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v2/movies";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "status", status);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "userId", getUid());
    }

    public MovieListRequest setStatus(String status) {
        this.status = status;
        return this;
    }

    public MovieListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public MovieListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected Class<MovieListModel> getResponseClass() {
        return MovieListModel.class;
    }
}
