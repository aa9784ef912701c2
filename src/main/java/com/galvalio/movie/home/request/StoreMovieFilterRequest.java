/*
 * Fetches the cinema filter options for the current city from the v1 cinemaFilter endpoint into
 * StoreMovieFilterModel; beyond the inherited parameters it sends only cityId.
 */
package com.galvalio.movie.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.home.model.StoreMovieFilterModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreMovieFilterRequest extends ApiRequest<StoreMovieFilterModel> {

    /**
     * Delegates to setCallback, which calls the superclass setter, giving a typed callback entry
     * point without recursion.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/cinemaFilter";
    }

    @Override
    protected Class<StoreMovieFilterModel> getResponseClass() {
        return StoreMovieFilterModel.class;
    }

    public StoreMovieFilterRequest setCallback(DataCallback<StoreMovieFilterModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        checkNullAndSet(p, "cityId", getCityId());
    }
}
