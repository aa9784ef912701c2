/*
 * Fetches the rights content of a brand membership card for one brandId, parsing it into
 * BrandMemberRightsResultModel. The caller sets brandId, attaches a callback, and ApiRequest
 * builds params through setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandMemberRightsResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌会员 -> 权益内容 + "/brand/v1/cardcrm/cardContent"
 */
public class BrandMemberRightsRequestBuilder extends ApiRequest<BrandMemberRightsResultModel> {

    private String brandId;

    public BrandMemberRightsRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/cardcrm/cardContent";
    }

    @Override
    protected Class<BrandMemberRightsResultModel> getResponseClass() {
        return BrandMemberRightsResultModel.class;
    }

    public BrandMemberRightsRequestBuilder withDataCallback(DataCallback<BrandMemberRightsResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // brandId is the only request-specific parameter.
        checkNullAndSet(params, "brandId", brandId);
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained. It must be called
     * before the request builds its params.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandMemberRightsResultModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
