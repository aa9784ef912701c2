/*
 * Fetches the merchant list for a plaza from the ffanshop v1 storeList endpoint, parsed as
 * PlazaStoreDataModel. Callers may set the city and plaza ids and register typed data and cache
 * callbacks. At build time, setParams fills empty ids from the parent's getCityId and getPlazaId
 * and then adds the parent's own parameters.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 广场-商家列表页
 */
public class PlazaStoreListRequest extends ApiRequest<PlazaStoreDataModel> {
    private String cityId;
    private String plazaId;

    /**
     * Both untyped callback setters forward to the typed with* methods, so registration always
     * goes through the parent setter and returns this request.
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cb) {
        return withCacheCallback(cb);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback cb) {
        return withDataCallback(cb);
    }

    public PlazaStoreListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffanshop/v1/storeList";
    }

    @Override
    protected Class<PlazaStoreDataModel> getResponseClass() {
        return PlazaStoreDataModel.class;
    }

    public PlazaStoreListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaStoreListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaStoreListRequest withDataCallback(DataCallback<PlazaStoreDataModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    public PlazaStoreListRequest withCacheCallback(DataCallback<PlazaStoreDataModel> cb) {
        super.setCacheCallback(cb);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // A null or empty id falls back to the parent's value, and the resolved value is stored
        // back into the field. A second build of the same instance reuses it.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        plazaId = TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId;

        params.put("cityId", cityId);
        params.put("plazaId", plazaId);

        // The parent's parameters are added after "cityId" and "plazaId" rather than before.
        super.setParams(params);
    }
}
