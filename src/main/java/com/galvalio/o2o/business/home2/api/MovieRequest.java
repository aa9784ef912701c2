/*
 * Requests the movie section for the home page. It builds its URL in getUrl instead of getPath,
 * keeps BaseHomeRequest's common parameters, adds a fixed appKey and parses the reply as
 * MovieResponseModel.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.MovieResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 数据接口
 */
public class MovieRequest extends BaseHomeRequest<MovieResponseModel> {

    public MovieRequest() {
        super();

        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * Overriding getUrl bypasses getPath, so the base class's empty path is never used here.
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/movie";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("appKey", "YOUR_APP_KEY");
    }

    @Override
    protected Class<MovieResponseModel> getResponseClass() {
        return MovieResponseModel.class;
    }
}
