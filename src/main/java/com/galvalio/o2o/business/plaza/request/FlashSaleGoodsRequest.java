/*
 * Requests flash-sale goods together with the new-user deals, parsed into
 * PlazaDetailFlashSaleDataModel. Callers chain setCityId, setPlazaId and the typed callback
 * setters. The untyped callback overrides forward to the typed ones, so both paths return this
 * request. In setParams, empty ids fall back to the base request's city and plaza ids.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 新人特惠接口
 * 
 */
public class FlashSaleGoodsRequest extends ApiRequest<PlazaDetailFlashSaleDataModel> {

    private String cityId;

    private String plazaId;

    /**
     * Always 5, since no setter changes it. It is sent as an int, while pageSize is sent as the
     * string "5".
     */
    private int pageSizeNewUser = 5;

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return withCacheCallback(callback);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    public FlashSaleGoodsRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/flashsale/goods";
    }

    @Override
    protected Class<PlazaDetailFlashSaleDataModel> getResponseClass() {
        return PlazaDetailFlashSaleDataModel.class;
    }

    public FlashSaleGoodsRequest withDataCallback(DataCallback<PlazaDetailFlashSaleDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public FlashSaleGoodsRequest withCacheCallback(DataCallback<PlazaDetailFlashSaleDataModel> callback) {
        super.setCacheCallback(callback);
        return this;
    }

    public FlashSaleGoodsRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public FlashSaleGoodsRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // TextUtils.isEmpty treats null and "" alike, so setCityId("") also falls back to
        // getCityId(). The same holds for plazaId on the next line.
        checkNullAndSet(params, "cityId", TextUtils.isEmpty(cityId) ? getCityId() : cityId);
        checkNullAndSet(params, "plazaId", TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId);
        checkNullAndSet(params, "pageSize", "5");
        params.put("pageSizeNewUser", pageSizeNewUser);
    }

}
