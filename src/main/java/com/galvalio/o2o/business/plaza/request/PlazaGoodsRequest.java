/*
 * Requests plaza activity goods from the city plazaActivity endpoint, parsed as
 * PlazaGoodsDivisionModel. It extends PlazaSeekRequest but keeps plaza id, size and type in its
 * own "2" fields. The inherited setters are overridden to write into these fields. setParams then
 * adds them after the parent's parameters, with defaults of from 0, size 10 and type "commodity".
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaGoodsRequest extends PlazaSeekRequest<PlazaGoodsDivisionModel> {

    private String cityId;
    private String plazaId2;
    private int from = 0;
    private int size2 = 10;
    private String type2 = "commodity";

    /**
     * These overrides send the base-class setters into this class's own fields. A caller using the
     * PlazaSeekRequest setters still affects the values this class sends.
     */
    @Override
    public PlazaSeekRequest setSize(int size) {
        return setSize2(size);
    }

    @Override
    public PlazaSeekRequest setType(String type) {
        return setType2(type);
    }

    @Override
    public PlazaSeekRequest setPlazaId(String plazaId) {
        return setPlazaId2(plazaId);
    }

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cb) {
        return withCacheCallback(cb);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback cb) {
        return withDataCallback(cb);
    }

    /**
     * The request method code 0 is set once at construction, before any parameters are built.
     */
    public PlazaGoodsRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/plazaActivity";
    }

    @Override
    protected Class<PlazaGoodsDivisionModel> getResponseClass() {
        return PlazaGoodsDivisionModel.class;
    }

    public PlazaGoodsRequest setPlazaId2(String plazaId) {
        this.plazaId2 = plazaId;
        return this;
    }

    public PlazaGoodsRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaGoodsRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public PlazaGoodsRequest setSize2(int size) {
        this.size2 = size;
        return this;
    }

    public PlazaGoodsRequest setType2(String type) {
        this.type2 = type;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The parent's parameters are added first, and these keys follow, so "plazaId", "size" and
        // "type" are written with this class's values after the parent's. The int fields are boxed
        // and so are never null, which means from and size are always sent.
        super.setParams(params);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId2);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size2);
        checkNullAndSet(params, "type", type2);
    }

    public PlazaGoodsRequest withDataCallback(DataCallback<PlazaGoodsDivisionModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    public PlazaGoodsRequest withCacheCallback(DataCallback<PlazaGoodsDivisionModel> cb) {
        super.setCacheCallback(cb);
        return this;
    }

}
