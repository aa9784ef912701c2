/*
 * Requests a paged goods list with category levels for a city and plaza, parsed into
 * GoodsListAndCategoryData. It uses method code 1, where the other requests here use 0. Parameter
 * keys and the fixed listType value are held in fields. City, plaza, page and limit come from
 * chained setters, and setParams writes all five.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.GoodsListAndCategoryData;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 商品列表接口
 */
public class GoodsListRequest extends ApiRequest<GoodsListAndCategoryData> {
    // 接口地址
    private String urlPath = "/ffan/v2/shopping3?m=goodsList&a=listWithCateLevel";
    // 请求参数key
    private String cityIdKey = "cityId";
    /**
     * Parameter names sent by setParams. Changing one changes what the server receives.
     */
    private String plazaIdKey = "plazaId";
    private String pageKey = "page";
    private String limitKey = "limit";
    private String listTypeKey = "listType";
    // 请求参数值
    private String listTypeValue = "loveShopping";
    /**
     * cityId and plazaId are sent exactly as set, with no fallback to the base request's ids,
     * unlike FlashSaleGoodsRequest.
     */
    private String cityId;
    private String plazaId;
    /**
     * page and limit are ints and are 0 if their setters are never called.
     */
    private int page;
    private int limit;

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return withCacheCallback(callback);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    public GoodsListRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // urlPath already contains a query string with m and a. It is appended to the server URL
        // unchanged.
        return getServerApiUrl() + urlPath;
    }

    @Override
    protected Class<GoodsListAndCategoryData> getResponseClass() {
        return GoodsListAndCategoryData.class;
    }

    public GoodsListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }
    
    public GoodsListRequest setPage(int page){
        this.page = page;
        return this;
    }
    
    public GoodsListRequest setLimit(int limit){
        this.limit = limit;
        return this;
    }

    public GoodsListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, cityIdKey, cityId);
        checkNullAndSet(params, plazaIdKey, plazaId);
        checkNullAndSet(params, pageKey, page);
        checkNullAndSet(params, limitKey, limit);
        // listType is always loveShopping; no setter changes it.
        checkNullAndSet(params, listTypeKey, listTypeValue);
    }

    public GoodsListRequest withDataCallback(DataCallback<GoodsListAndCategoryData> callback) {
        // Must be super, not this. this.setDataCallback would forward back here through the
        // override above and recurse without end.
        super.setDataCallback(callback);
        return this;
    }

    public GoodsListRequest withCacheCallback(DataCallback<GoodsListAndCategoryData> callback) {
        super.setCacheCallback(callback);
        return this;
    }

}
