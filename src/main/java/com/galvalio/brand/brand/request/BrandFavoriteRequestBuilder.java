/*
 * Builds the favourite ("喜欢") request that posts a follow id and type along with the user's
 * platform credentials, parsing the reply into BrandShopDataModel. Callers set followId,
 * followType and optionally from, then attach a callback. The base ApiRequest drives sending
 * through getUrl, getResponseClass and setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandShopDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 喜欢商品
 */
public class BrandFavoriteRequestBuilder extends ApiRequest<BrandShopDataModel> {

    private String followId;

    private String followType;
    /**
     * These parameter-name keys are static, so every instance sends the same names.
     */
    private static String followIdKey = "followId";
    private static String followTypeKey = "followType";
    private static String puidKey = "puid";
    private static String ploginTokenKey = "ploginToken";
    private static String uidKey="uid";
    private static String fromKey="from";
    private String from;
    public BrandFavoriteRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/double11/favorite";
    }

    @Override
    protected Class<BrandShopDataModel> getResponseClass() {
        return BrandShopDataModel.class;
    }

    public BrandFavoriteRequestBuilder withDataCallback(DataCallback<BrandShopDataModel> dataCallback) {
        // Goes to super because setDataCallback below forwards here; routing through the override
        // would recurse without end.
        super.setDataCallback(dataCallback);
        return this;
    }

    public BrandFavoriteRequestBuilder setFollowId(String followId) {
        this.followId = followId;
        return this;
    }

    public BrandFavoriteRequestBuilder setFollowType(String followType) {
        this.followType = followType;
        return this;
    }
    public BrandFavoriteRequestBuilder setFrom(String from) {
        this.from = from;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // Account values (puid, ploginToken, uid) are read from WandaAccountManager each time
        // params are built. For example, logging in after the builder is created but before
        // sending still sends the new user's ids. from is passed as set and stays null when
        // setFrom is never called.
        super.setParams(params);
        checkNullAndSet(params, followIdKey, followId);
        checkNullAndSet(params, followTypeKey, followType);
        checkNullAndSet(params, puidKey, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, ploginTokenKey, WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, fromKey, from);
        checkNullAndSet(params,uidKey, WandaAccountManager.getInstance().getUserId());
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandShopDataModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
