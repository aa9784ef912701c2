/*
 * Reads the subscription status for one object. The caller sets the object's ID and its
 * subscription type. setParams sends them with the current user ID, and the reply is parsed into
 * BrandSubScriptStatusRemoteModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandSubScriptStatusRemoteModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandSubscriptionStatusRequest extends ApiRequest<BrandSubScriptStatusRemoteModel>{
    /**
     * Both fields stay null until their setters run.
     */
    private String subscriptionObjectId;
    private String subscriptionObjectType; // 订阅类型
    
    /**
     * Forwards to the typed setter, which reaches super directly instead of this override.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public BrandSubscriptionStatusRequest(){
        // Method code 0, the same as the other read requests in this group.
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/brandSubscribers";
    }
    
    public BrandSubscriptionStatusRequest setSubscriptionObjectId(String id) {
        this.subscriptionObjectId = id;
        return this;
    }

    public BrandSubscriptionStatusRequest setSubscriptionObjectType(String type) {
        this.subscriptionObjectType = type;
        return this;
    }

    @Override
    protected Class<BrandSubScriptStatusRemoteModel> getResponseClass() {
        return BrandSubScriptStatusRemoteModel.class;
    }

    public BrandSubscriptionStatusRequest setResponseCallback(DataCallback<BrandSubScriptStatusRemoteModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "subscriptionObjectId", this.subscriptionObjectId);
        checkNullAndSet(params, "subscriptionObjectType", this.subscriptionObjectType);
        // The user is sent under the key userId, not the uid key that most sibling requests use.
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getUserId());
    }
}
