/*
 * Requests a plaza's activity goods from the v1 plazaActivity endpoint, with the response parsed
 * into GoodsItemModel. Callers set the city, plaza and page size through chained setters and
 * attach callbacks the same way. setParams then passes each value, plus a fixed type of commodity,
 * through checkNullAndSet.
 */
package com.galvalio.o2o.business.baihuo.request;

import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 广场活动商品
 * 
 */
public class PlazaActivityRequest extends ApiRequest<GoodsItemModel> {
    private String cityId;
    private String plazaId;
    /**
     * from has no setter, so every request sends from 0. size defaults to 10 and can be changed
     * with setSize.
     */
    private int from = 0;
    private int size = 10;

    public PlazaActivityRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/plazaActivity";
    }

    @Override
    protected Class<GoodsItemModel> getResponseClass() {
        return GoodsItemModel.class;
    }

    public PlazaActivityRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaActivityRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaActivityRequest setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Unlike the other requests here, the city and plaza ids get no PlazaManager fallback.
        // What happens to a null value is left to checkNullAndSet.
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        // The type parameter is always the literal commodity, whatever the caller has set.
        checkNullAndSet(params, "type", "commodity");
    }

    public PlazaActivityRequest withDataCallback(DataCallback<GoodsItemModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public PlazaActivityRequest withCacheCallback(DataCallback<GoodsItemModel> dataCallback) {
        super.setCacheCallback(dataCallback);
        return this;
    }

    /**
     * Delegates to {@link #withDataCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<GoodsItemModel> dataCallback) {
        // withDataCallback calls the superclass setter, so this override and withDataCallback
        // never call each other in a loop.
        return withDataCallback(dataCallback);
    }

    /**
     * Delegates to {@link #withCacheCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback<GoodsItemModel> cacheCallback) {
        return withCacheCallback(cacheCallback);
    }
}
