/*
 * Queries whether an item is liked ("喜欢状态") and parses the answer into CheckStausModel. It sends
 * followId, followType and the platform user id, but unlike the favourite request it sends no
 * login token or uid. Callers set both follow fields, attach a callback through withDataCallback
 * or setDataCallback, and let ApiRequest call getUrl and setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.CheckStausModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 喜欢状态
 */
public class BrandFollowStatusRequestBuilder extends ApiRequest<CheckStausModel> {

    private String followId;
    private String followType;
    private static String followIdKey = "followId";
    private static String followTypeKey = "followType";
    private static String puidKey = "puid";

    public BrandFollowStatusRequestBuilder() {
        // Passes 0 to the method setting, the same value the other read-style builders use, where
        // the favourite write passes 1.
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/double11/followStatus";
    }

    @Override
    protected Class<CheckStausModel> getResponseClass() {
        return CheckStausModel.class;
    }

    public BrandFollowStatusRequestBuilder withDataCallback(DataCallback<CheckStausModel> dataCallback) {
        // Must stay a super call; the setDataCallback override forwards here.
        super.setDataCallback(dataCallback);
        return this;
    }

    public BrandFollowStatusRequestBuilder setFollowId(String followId) {
        this.followId = followId;
        return this;
    }

    public BrandFollowStatusRequestBuilder setFollowType(String followType) {
        this.followType = followType;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, followIdKey, followId);
        checkNullAndSet(params, followTypeKey, followType);
        // puid is taken from the account manager at param-building time, so a logged-out state
        // yields whatever getPlatformUserId then returns.
        checkNullAndSet(params, puidKey, WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<CheckStausModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
