/*
 * Builds the request for the brand list of one category. The base URL gets a fixed brand path, and
 * the response is parsed into BrandListResultModel. setParams sends the caller-set category id
 * plus the city id from the inherited getCityId. A callback passed through either setter ends up
 * in the superclass's setDataCallback.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandListResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandListRequest extends ApiRequest<BrandListResultModel> {
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public BrandListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        String url = getServerApiUrl();
        url += "/brand/v1/flashbuy/brands";
        return url;
    }

    @Override
    protected Class<BrandListResultModel> getResponseClass() {
        return BrandListResultModel.class;
    }

    public BrandListRequest setCallback(DataCallback<BrandListResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    private String categoryId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "cityId", getCityId());
    }
}
