/*
 * Requests one page of goods (大品牌分页商品) for a category. Page, page size and category ID are set
 * through chained setters. setParams adds them to the current user ID and city, and the reply is
 * parsed into BigBrandItemProductResultModel. It sends the same keys as the brand-page request but
 * calls a different path.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BigBrandItemProductResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 大品牌分页商品
 */
public class BigBrandItemProductRequest extends ApiRequest<BigBrandItemProductResultModel> {

    /**
     * These int fields default to 0, so a request built without setPage or setPageSize sends page
     * 0 and size 0.
     */
    private int page;
    private int pageSize;
    private String categoryId;

    /**
     * Routes an untyped callback through setResponseCallback, which reaches the base class via
     * super and so avoids recursing back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public BigBrandItemProductRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/bigbrand/brandgoods";
    }

    @Override
    protected Class<BigBrandItemProductResultModel> getResponseClass() {
        return BigBrandItemProductResultModel.class;
    }

    public BigBrandItemProductRequest setResponseCallback(DataCallback<BigBrandItemProductResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "page", this.page);
        checkNullAndSet(params, "pageSize", this.pageSize);
        checkNullAndSet(params, "categoryId", this.categoryId);
        // City comes from the base getCityId(), the same source the brand-page request uses.
        checkNullAndSet(params, "cityId", getCityId());
    }


    public BigBrandItemProductRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public BigBrandItemProductRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BigBrandItemProductRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

}
