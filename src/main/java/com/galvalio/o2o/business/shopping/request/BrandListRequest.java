/*
 * Builds the hot brand overview request, read into ShoppingBrandDataModel. Callers set optional
 * city, plaza, store, category and search filters. When parameters are built, only non-empty
 * filters are added, except the city id, which falls back to the current one. The data callback
 * setters return this request, so they can be chained with setCityId and setPlazaId.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.ShoppingBrandDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandListRequest extends ApiRequest<ShoppingBrandDataModel> {

    private String cityId;
    private String plazaId;
    private String storeId;
    private String categoryId;
    private String search;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public BrandListRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The fallback is written back into the field, so a later build reuses it instead of
        // asking again.
        if (TextUtils.isEmpty(cityId)) {
            cityId = getCityId();
        }
        params.put("cityId", cityId);
        if (!TextUtils.isEmpty(plazaId)) {
            params.put("plazaId", plazaId);
        }
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }
        // This is called after the request's own keys are put, while the other requests here call
        // it first.
        super.setParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/shopping3?m=brandList&a=hotBrandOverview";
    }

    @Override
    protected Class<ShoppingBrandDataModel> getResponseClass() {
        return ShoppingBrandDataModel.class;
    }

    public BrandListRequest withDataCallback(DataCallback<ShoppingBrandDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    /**
     * 设置城市Id
     */
    public BrandListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public BrandListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    /**
     * Unlike setCityId and setPlazaId, these three setters return nothing and cannot be chained.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
