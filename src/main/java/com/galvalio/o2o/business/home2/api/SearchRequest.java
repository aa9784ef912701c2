/*
 * Builds a search call on the home API. Callers set keyword, sort, scope and region through
 * chained setters, and setParams sends each one through checkNullAndSet after BaseHomeRequest's
 * common parameters. The URL comes from getPath and the reply parses as MyShareModel.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.MyShareModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索请求
 */
public class SearchRequest extends BaseHomeRequest<MyShareModel> {
    /**
     * Search criteria are held until setParams runs; nothing in this class checks their values.
     */
    private String keyword;
    private String sort;
    private String scope;
    private String region;

    public SearchRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/pangu/seek";
    }

    @Override
    protected Class<MyShareModel> getResponseClass() {
        return MyShareModel.class;
    }

    /**
     * Adds keyword, sort, scope and region on top of BaseHomeRequest's device, city, location and user parameters.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"keyword", keyword);
        checkNullAndSet(params,"sort", sort);
        checkNullAndSet(params,"scope", scope);
        checkNullAndSet(params,"region", region);

    }

    /**
     * Each setter returns this so that one expression can configure the whole search.
     */
    public SearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Only the keyword has a getter, so callers can read back the current search term.
     */
    public String getKeyword() {
        return this.keyword;
    }

    public SearchRequest setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public SearchRequest setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public SearchRequest setRegion(String region) {
        this.region = region;
        return this;
    }
}
