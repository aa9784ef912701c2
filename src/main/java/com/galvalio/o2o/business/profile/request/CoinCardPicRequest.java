/*
 * Requests a card picture link for the member and parses the reply into CoinCardTongModel. It
 * sends the platform user id and login token, the current city, and the client version and type.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.CoinCardTongModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * No constructor sets a method, so the method is whatever ApiRequest uses when none is set.
 */
public class CoinCardPicRequest extends ApiRequest<CoinCardTongModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/WhalecoinCardPicLink";
    }

    @Override
    protected Class<CoinCardTongModel> getResponseClass() {
        return CoinCardTongModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Every value goes through checkNullAndSet rather than params.put, and FFClientType is
        // always the fixed string "2".
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "FFClientVersion", DeviceInfoProvider.getClientVersion());
        checkNullAndSet(params, "FFClientType", "2");
    }
}
