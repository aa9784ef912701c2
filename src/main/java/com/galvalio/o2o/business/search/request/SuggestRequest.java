/*
 * Builds the search-suggestion request for the dig/suggest path and reads the reply as
 * SearchSuggestModel. Keyword, location and area are set through chained setters. setParams always
 * adds the city id from the base class, and adds the base class's plaza id only when the area is
 * the plaza area. Responses are cached according to the constructor settings.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.SearchSuggestModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索建议
 */
public class SuggestRequest extends ApiRequest<SearchSuggestModel> {
    private SearchArea area;
    private String longitude;
    private String latitude;
    private String keyword;

    /**
     * Sends a raw callback through setResultCallback, so both methods register via
     * super.setDataCallback and return this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResultCallback(dataCallback);
    }

    public SuggestRequest() {
        setMethod(0);
        setNeedCache(true);     //默认缓存
        setCacheTime(3600000L); //缓存一小时后过期
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/dig/suggest";
    }

    @Override
    protected Class<SearchSuggestModel> getResponseClass() {
        return SearchSuggestModel.class;
    }


    public SuggestRequest setResultCallback(DataCallback<SearchSuggestModel> resultCallback) {
        super.setDataCallback(resultCallback);
        return this;
    }

    public SuggestRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The area only decides whether a plaza id is sent; it is not itself a parameter.
     */
    public SuggestRequest setArea(SearchArea area){
        this.area = area;
        return this;
    }

    public SuggestRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public SuggestRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params, "cityId",getCityId());   // 城市id
        // With a null area the comparison is false and no plaza id is added, so a plaza-scoped
        // suggestion needs setArea(SearchArea.PLAZA).
        if (area == SearchArea.PLAZA) {
            checkNullAndSet(params, "plazaId",getPlazaId());
        }
        checkNullAndSet(params, "keyword",keyword);
        checkNullAndSet(params, "longitude", longitude); // 当前用户所在位置的经度
        checkNullAndSet(params, "latitude", latitude); // 当前用户所在位置的纬度
    }
}
