/*
 * Loads one movie's details. The movie id forms the last path segment, and the user and city ids
 * go in as params. As in the count request, the generic setDataCallback is routed to the typed
 * setMovieDetailCallback, which registers the callback with the base class.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 电影详情接口
 */
public class MovieDetailRequest extends ApiRequest<MovieDetailModel>{
    private String movieId;
    
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
    	return setMovieDetailCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
    	// Plain concatenation, so an unset movieId ends the path with the text null.
    	return getServerApiUrl() + "/movie/v1/movies/" + movieId;
    }

    @Override
    protected Class<MovieDetailModel> getResponseClass() {
        return MovieDetailModel.class;
    }

    /**
     * Uses super.setDataCallback because the override above calls this method.
     */
    public MovieDetailRequest setMovieDetailCallback(DataCallback<MovieDetailModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
    	super.setParams(params);
    	checkNullAndSet(params, "userId", getUid());
        checkNullAndSet(params, "cityId", getCityId());
    }

    public MovieDetailRequest setMovieId(String movieId) {
        this.movieId = movieId;
        return this;
    }
}
