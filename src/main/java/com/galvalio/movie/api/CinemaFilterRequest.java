/*
 * Loads the filter options for the cinema list. It sends the optional movie ID set by the caller
 * and the current city from the base class. The URL is fixed, and both values are read only when
 * setParams runs.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.CinemaFilterModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 影城筛选过滤请求
 */
public class CinemaFilterRequest extends ApiRequest<CinemaFilterModel> {
	
	private String movieId;

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/movie/v1/cinemaFilter";
	}

	@Override
	public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
	}

	public CinemaFilterRequest setMovieId(String movieId) {
		this.movieId = movieId;
		return this;
	}
	
	@Override
	protected Class<CinemaFilterModel> getResponseClass() {
		return CinemaFilterModel.class;
	}

	/**
	 * 可以接受外层的回调
	 */
	public CinemaFilterRequest setCallback(DataCallback<CinemaFilterModel> cb) {
		super.setDataCallback(cb);
		return this;
	}
	
    @Override
	protected void setParams(GsonRequestBuilder.Params params) {
    	super.setParams(params);
    	checkNullAndSet(params, "movieId", movieId);
        // The city is looked up at send time, so a city change between construction and sending is
        // picked up.
        checkNullAndSet(params, "cityId", getCityId());
	}
}
