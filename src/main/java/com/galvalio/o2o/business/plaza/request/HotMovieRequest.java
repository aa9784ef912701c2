/*
 * Requests the movie list for cinemas, parsed into PlazaDetailHotMovieModel. Callers chain
 * setPlazaId and the typed callback setters; the untyped callback overrides forward to those.
 * setParams adds each of cinemaId, plazaId and storeId only when it is non-null.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 电影列表接口
 * 
 */
public class HotMovieRequest extends ApiRequest<PlazaDetailHotMovieModel> {

    private String cinemaId;

    private String plazaId;

    private String storeId;

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return withCacheCallback(callback);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    public HotMovieRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/cinemas/movies";
    }

    @Override
    protected Class<PlazaDetailHotMovieModel> getResponseClass() {
        return PlazaDetailHotMovieModel.class;
    }

    public HotMovieRequest withDataCallback(DataCallback<PlazaDetailHotMovieModel> callback) {
        // Must be super; this.setDataCallback would forward back here and recurse.
        super.setDataCallback(callback);
        return this;
    }

    public HotMovieRequest withCacheCallback(DataCallback<PlazaDetailHotMovieModel> callback) {
        super.setCacheCallback(callback);
        return this;
    }

    public HotMovieRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // A null check rather than isEmpty, so an empty string would still be sent as a parameter.
        if (cinemaId != null) {
            params.put("cinemaId", cinemaId);
        }
        if (plazaId != null) {
            params.put("plazaId", plazaId);
        }
        if (storeId != null) {
            params.put("storeId", storeId);
        }
    }
}
