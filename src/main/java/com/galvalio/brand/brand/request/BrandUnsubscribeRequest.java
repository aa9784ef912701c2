/*
 * Asks the server to cancel a subscription by its subscription ID for the current user. It uses
 * method code 1, and the reply is a bare BaseErrorModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandUnsubscribeRequest extends ApiRequest<BaseErrorModel>{
    /**
     * Set through setSubscriptionId; it stays null otherwise.
     */
    private String subscriptionId;
    
    /**
     * Passes the raw callback to the typed setter, which calls super and so does not loop back
     * into this override.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public BrandUnsubscribeRequest(){
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/brandUnsubscriber";
    }
    
    public BrandUnsubscribeRequest setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public BrandUnsubscribeRequest setResponseCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
       super.setParams(params);
        checkNullAndSet(params, "subscriptionId", this.subscriptionId);
        // Like the status request, it sends the user as userId, read from the account manager at
        // build time.
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getUserId());
    }
}
