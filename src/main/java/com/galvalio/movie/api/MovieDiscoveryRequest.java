/*
 * Fetches a page of movie news filtered by subType, with limit and offset set through chained
 * setters. Each setter returns this, so calls can be chained before sending.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.network.request.ApiRequest;

public class MovieDiscoveryRequest extends ApiRequest<MovieDiscoveryModel> {
    /**
     * Both ints default to 0, so checkNullAndSet receives them as boxed values, never null.
     */
    private int limit;
    private int offset;
    private String subType;
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/news";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        // subType stays null until setSubType is called.
        checkNullAndSet(params, "subType", subType);
    }

    public MovieDiscoveryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public MovieDiscoveryRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public MovieDiscoveryRequest setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    @Override
    protected Class<MovieDiscoveryModel> getResponseClass() {
        return MovieDiscoveryModel.class;
    }

}
