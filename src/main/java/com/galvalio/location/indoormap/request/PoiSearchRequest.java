/*
 * Searches POIs and stores by text. Chained setters fill wpid and keyword, and setParams adds each
 * only when it is non-empty, plus the base uid as FFUDID when present. Results are parsed into
 * PoiListResponseModel and passed to the callback set through withDataCallback or the raw setter.
 */
package com.galvalio.location.indoormap.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.PoiListResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * POI搜索的请求
 */

public class PoiSearchRequest extends ApiRequest<PoiListResponseModel> {
    private String wpid;
    private String keyword;

    public PoiSearchRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/search/poistore?";
    }

    @Override
    protected Class<PoiListResponseModel> getResponseClass() {
        return PoiListResponseModel.class;
    }

    public PoiSearchRequest withDataCallback(DataCallback<PoiListResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public PoiSearchRequest setWpid(String wpid) {
        this.wpid = wpid;
        return this;
    }

    public PoiSearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Empty or null values are skipped rather than sent, so a search with neither set carries
        // only the base params and possibly FFUDID.
        if (!TextUtils.isEmpty(wpid)) {
            params.put("wpid", wpid);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // getUid comes from the base class; this key is written in upper case, unlike the other
        // params.
        String ffudid = getUid();
        if (!TextUtils.isEmpty(ffudid)) {
            params.put("FFUDID", ffudid);
        }
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
}
