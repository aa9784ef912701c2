/*
 * Sends a business's card, identified by bizId and cardName, to the brand street member endpoint,
 * together with the platform login token and platform user id. The result is parsed into
 * BrandHomeGetMemberCardResultModel. It uses method code 1 rather than the 0 used by the listing
 * requests, and callers chain the two setters before attaching a callback.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandHomeGetMemberCardResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌街卡信息
 *
 */

public class BrandHomeGetMemberCardRequest extends ApiRequest<BrandHomeGetMemberCardResultModel> {
    private String bizId;
    private String cardName;

    public BrandHomeGetMemberCardRequest() {
        super();
        setMethod(1);
    }

    public BrandHomeGetMemberCardRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    /**
     * Stays null unless setCardName is called, and reaches checkNullAndSet unchanged.
     */
    public BrandHomeGetMemberCardRequest setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/street/activeBrandMember";
    }

    @Override
    protected Class<BrandHomeGetMemberCardResultModel> getResponseClass() {
        return BrandHomeGetMemberCardResultModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "bizId", bizId);
        checkNullAndSet(params, "cardName", cardName);
        // The token and platform user id are read from WandaAccountManager when parameters are
        // built, not stored on the request.
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    /**
     * Invokes the superclass method directly, because the override above forwards here and would
     * otherwise loop.
     */
    public BrandHomeGetMemberCardRequest setResponseCallback(DataCallback<BrandHomeGetMemberCardResultModel> listener) {
        super.setDataCallback(listener);
        return this;
    }
}
