/*
 * Asks the server for movie counts in the current city. A callback passed through the generic
 * setDataCallback is routed to the typed setMovieCountCallback, which hands it to the base class.
 * Both entry points therefore register the same callback.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieCountModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MovieCountRequest extends ApiRequest<MovieCountModel>{

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setMovieCountCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v2/movieCount";
    }

    /**
     * Calls super.setDataCallback, not this.setDataCallback. The override above forwards here, so
     * a call back into it would loop forever.
     */
    public MovieCountRequest setMovieCountCallback(DataCallback<MovieCountModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected Class<MovieCountModel> getResponseClass() {
        return MovieCountModel.class;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
    }
}
