/*
 * Builds the paged spending-record query on the v2 coupon path. Paging goes out as plain offset
 * and limit parameters, together with the platform user id, the login token and the plaza
 * manager's current city. All of these are read when parameters are built. The reply is parsed
 * into CoinSpentResultModel.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinSpentResultModel;

/**
 * 消费记录
 */
public class CoinSpentRequestBuilder extends ApiRequest<CoinSpentResultModel> {

    private int offset;
    private int limit;
    private String plazaId;

    @Override
    public String getPlazaId() {
        // Reports this builder's own plazaId field instead of the base class value.
        return plazaId;
    }

    public CoinSpentRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CoinSpentRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public CoinSpentRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/whalecoin/coupon";
    }

    @Override
    protected Class<CoinSpentResultModel> getResponseClass() {
        return CoinSpentResultModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "ploginToken", getPlatformLoginToken());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // Offset and limit are primitive ints, so they hold 0 until their setters run.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }
}
