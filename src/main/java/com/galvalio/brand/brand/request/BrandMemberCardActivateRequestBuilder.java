/*
 * Builds the brand member card activation request. Caller-supplied extra form fields are merged
 * with the brand id and values drawn from the account and plaza singletons, and the reply is
 * parsed into BrandMemberInfoSubmitResultModel. Callers set brandId and extraParams, attach a
 * callback, and the ApiRequest base class invokes setParams when building the call.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandMemberInfoSubmitResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌会员 -> 激活请求API  + "/brand/v1/cardcrm/activateCard";
 */
public class BrandMemberCardActivateRequestBuilder extends ApiRequest<BrandMemberInfoSubmitResultModel> {

    private String brandId;
    private Params extraParams;     //额外的参数，全部并入请求参数

    public BrandMemberCardActivateRequestBuilder() {
        setMethod(1);
    }

    public BrandMemberCardActivateRequestBuilder setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandMemberCardActivateRequestBuilder setExtraParams(Params extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/cardcrm/activateCard";
    }

    @Override
    protected Class<BrandMemberInfoSubmitResultModel> getResponseClass() {
        return BrandMemberInfoSubmitResultModel.class;
    }

    public BrandMemberCardActivateRequestBuilder withDataCallback(DataCallback<BrandMemberInfoSubmitResultModel> dataCallback) {
        // Calls super deliberately; the setDataCallback override at the bottom forwards here.
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // A null extraParams is allowed and simply adds nothing.
        if (extraParams != null) {
            // The extra entries go in before the fixed keys. The brandId, uid, puid, ploginToken,
            // cityId and mobile values are written after them.
            params.putAll(extraParams.getParamMap());
        }
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        // cityId comes from the currently selected plaza city and mobile from the logged-in user's
        // phone, both read when params are built rather than when the builder is set up.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandMemberInfoSubmitResultModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
