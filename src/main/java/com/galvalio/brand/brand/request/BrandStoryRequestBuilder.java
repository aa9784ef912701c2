/*
 * Fetches one page of brand stories ("品牌故事") for a brandId, parsed into BrandStoryResultModel.
 * Callers chain setBrandId, setPage and setPageSize, attach a callback, and ApiRequest gathers the
 * parameters through setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandStoryResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌故事接口
 *
 */
public class BrandStoryRequestBuilder extends ApiRequest<BrandStoryResultModel> {

    private String brandId;
    /**
     * page and pageSize are primitives defaulting to 0, so they are sent even when the caller
     * never sets them.
     */
    private int page;
    private int pageSize;

    public BrandStoryRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/stories?";
    }

    @Override
    protected Class<BrandStoryResultModel> getResponseClass() {
        return BrandStoryResultModel.class;
    }

    public BrandStoryRequestBuilder withDataCallback(DataCallback<BrandStoryResultModel> dataCallback) {
        // Goes to super because setDataCallback is overridden to forward here; calling the
        // override would loop.
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "brandId", brandId);
        // The int values are boxed and therefore never null. For example,
        // setPage(2).setPageSize(10) sends page=2 and pageSize=10.
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "pageSize", pageSize);
    }

    public BrandStoryRequestBuilder setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandStoryRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public BrandStoryRequestBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandStoryResultModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
