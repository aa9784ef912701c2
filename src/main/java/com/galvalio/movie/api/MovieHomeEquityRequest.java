/*
 * Fetches banner activity data for one resource alias in the current city. setParams sends the
 * alias set by setResourceAlias, the city id, and fixed preffix and app key fields on top of the
 * base params.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieHomeEquityResModel;
import com.galvalio.network.request.ApiRequest;

public class MovieHomeEquityRequest extends ApiRequest<MovieHomeEquityResModel> {
    private String resourceAlias;

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "resourceAlias", resourceAlias);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "preffix", "L");
        checkNullAndSet(params, "appKey", "YOUR_APP_KEY");
        checkNullAndSet(params, "appSecret", "YOUR_APP_SECRET");
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/adserving/custom/banner/activity";
    }

    @Override
    protected Class<MovieHomeEquityResModel> getResponseClass() {
        return MovieHomeEquityResModel.class;
    }

    /**
     * Unlike the other setters in these requests, this one returns void, so it cannot be chained.
     */
    public void setResourceAlias(String alias) {
        this.resourceAlias = alias;
    }
}
