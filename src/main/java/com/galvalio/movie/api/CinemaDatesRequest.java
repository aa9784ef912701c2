/*
 * Requests the play dates for the current city, optionally narrowed to one movie. setParams always
 * adds the city, which the base class supplies when the request is sent. It adds the movie ID only
 * while skipMovieId is false, so one instance can serve both city-wide and movie-specific queries.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.CinemaDateModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CinemaDatesRequest extends ApiRequest<CinemaDateModel>{
	
	/**
	 * Defaults to false, so movieId is sent unless the caller opts out.
	 */
	private boolean skipMovieId;
	private String movieId;

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/movie/v1/playDates";
	}

	@Override
	protected Class<CinemaDateModel> getResponseClass() {
		return CinemaDateModel.class;
	}

	@Override
	public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "cityId", getCityId());
		// With skip set to true, movieId is ignored even if it holds a value.
		if(!skipMovieId){
			checkNullAndSet(params, "movieId", movieId);
		}
	}

    public CinemaDatesRequest setCallback(DataCallback<CinemaDateModel> cb){
    	super.setDataCallback(cb);
    	return this;
    }
    
    /**
     * 如果传true则不使用movieId
     */
    public void setSkipMovieId(boolean skip){
    	this.skipMovieId = skip;
    }
    
    public void setMovieId(String movieId) {
		this.movieId = movieId;
	}
}
