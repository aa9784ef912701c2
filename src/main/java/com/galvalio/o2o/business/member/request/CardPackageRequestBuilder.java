/*
 * Fetches the user's card pack from the v3 endpoint with no caller input. setParams fills in the
 * platform login token and platform user id from the ApiRequest base, and the reply becomes a
 * CardPackageModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.CardPackageModel;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 卡包请求
 */
public class CardPackageRequestBuilder extends ApiRequest<CardPackageModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CardPackageRequestBuilder() {
        setMethod(0);
    }

    public CardPackageRequestBuilder withDataCallback(DataCallback<CardPackageModel> callback) {
        this.setDataCallback(callback);
        
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v3/member/myCardPack";
    }

    @Override
    protected Class<CardPackageModel> getResponseClass() {
        return CardPackageModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The key is spelled pLoginToken here but ploginToken in CardMessagesCountRequestBuilder
        // and CoinBalanceRequest, so keep the spelling each request already uses.
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
    }


}
