/*
 * Builds the add-subscription API request. Callers chain setSubscriptionObjectId and
 * setSubscriptionObjectType, then attach a callback. The ApiRequest base class calls the
 * overridden getUrl, getResponseClass and setParams to send the call and parse the reply into
 * BrandAddSubScriptRemoteModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandAddSubScriptRemoteModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 添加订阅接口请求
 */
public class BrandAddSubscriptRequestBuilder extends ApiRequest<BrandAddSubScriptRemoteModel> {

    private String subscriptionObjectId;
    private String subscriptionObjectType;

    public BrandAddSubscriptRequestBuilder() {
        // Passes 1 to the base request's method setting; the status and list builders below pass 0
        // instead.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/brandSubscriber";
    }

    public BrandAddSubscriptRequestBuilder setSubscriptionObjectId(String subscriptionObjectId) {
        this.subscriptionObjectId = subscriptionObjectId;
        return this;
    }

    public BrandAddSubscriptRequestBuilder setSubscriptionObjectType(String subscriptionObjectType) {
        this.subscriptionObjectType = subscriptionObjectType;
        return this;
    }

    @Override
    protected Class<BrandAddSubScriptRemoteModel> getResponseClass() {
        return BrandAddSubScriptRemoteModel.class;
    }

    /**
     * An alias kept for callers; all three callback setters end in the same super.setDataCallback
     * call.
     */
    public BrandAddSubscriptRequestBuilder setResponseCallback(DataCallback<BrandAddSubScriptRemoteModel> dataCallback) {
        return withDataCallback(dataCallback);
    }

    public BrandAddSubscriptRequestBuilder withDataCallback(DataCallback<BrandAddSubScriptRemoteModel> dataCallback) {
        // This calls super, not this, because setDataCallback is overridden to forward here;
        // calling this.setDataCallback instead would recurse until the stack overflows.
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // The base parameters are added first, then the subscription fields. userId is read from
        // the account singleton when setParams runs, not when the builder is created, so it
        // reflects whoever is logged in at send time.
        super.setParams(params);
        checkNullAndSet(params, "subscriptionObjectId", subscriptionObjectId);
        checkNullAndSet(params, "subscriptionObjectType", subscriptionObjectType);
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getUserId());
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandAddSubScriptRemoteModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
