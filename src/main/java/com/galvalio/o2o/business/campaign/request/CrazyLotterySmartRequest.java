/*
 * Builds the signed HTTPS lottery draw request and parses the reply into a CrazyLotterySmartModel.
 * setParams adds the uid, the account's phone and the inherited city id as locationCityId, then
 * signs. The constructor sets method code 1 and disables caching.
 */
package com.galvalio.o2o.business.campaign.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CrazyLotterySmartModel;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 抽奖请求，参数需签名
 */
public class CrazyLotterySmartRequest extends ApiRequest<CrazyLotterySmartModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return this.getHttpsServerApiUrl() + "/mop/v2/app/lottery/smart";
    }

    @Override
    protected Class<CrazyLotterySmartModel> getResponseClass() {
        return CrazyLotterySmartModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        // The phone is read from the account manager each time params are built; it is not stored
        // on the request.
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "locationCityId", getCityId());
        // Signing runs after the three params are put, so all of them are seen by it.
        SignUtil.signParams(params);
    }

    public CrazyLotterySmartRequest() {
        this.setMethod(1);
        this.setNeedCache(false);
    }
}
