/*
 * Requests one page of brands in a category. Page, page size and category ID are set through
 * chained setters. setParams sends them with the current user ID and the base class's city, and
 * the reply is read as BigBrandItemBrandResultModel. The parameter set matches
 * BigBrandItemProductRequest; only the endpoint and result model differ.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BigBrandItemBrandRequest extends ApiRequest<BigBrandItemBrandResultModel> {

    /**
     * Page and page size are 0 until their setters run, and that 0 is what gets sent.
     */
    private int page;
    private int pageSize;
    private String categoryId;

    /**
     * Forwards to the typed setter, which calls super directly. If it called this.setDataCallback
     * instead, the two methods would recurse without end.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }


    public BigBrandItemBrandRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/brand/category";
    }

    @Override
    protected Class<BigBrandItemBrandResultModel> getResponseClass() {
        return BigBrandItemBrandResultModel.class;
    }

    public BigBrandItemBrandRequest setResponseCallback(DataCallback<BigBrandItemBrandResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The user ID is read from the account manager at build time, so it reflects whoever is
        // logged in when the request is sent.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "page", this.page);
        checkNullAndSet(params, "pageSize", this.pageSize);
        checkNullAndSet(params, "categoryId", this.categoryId);
        checkNullAndSet(params, "cityId", getCityId());
    }


    public BigBrandItemBrandRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public BigBrandItemBrandRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BigBrandItemBrandRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

}
