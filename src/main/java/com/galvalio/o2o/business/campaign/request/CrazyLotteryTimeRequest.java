/*
 * Builds the request for the user's lottery count and parses the reply into a
 * CrazyLotteryTimeModel. It uses getServerApiUrl rather than the HTTPS base of the draw requests.
 * Its params hold uid and activityId. It uses method code 0, is not cached and, unlike the draw
 * requests, is not signed.
 */
package com.galvalio.o2o.business.campaign.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CrazyLotteryTimeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/** 抽奖次数Request
 */
public class CrazyLotteryTimeRequest extends ApiRequest<CrazyLotteryTimeModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/mop/v2/app/lottery/getNum";
    }

    @Override
    protected Class<CrazyLotteryTimeModel> getResponseClass() {
        return CrazyLotteryTimeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "activityId", getCityId());
    }

    public CrazyLotteryTimeRequest() {
        this.setMethod(0);
        this.setNeedCache(false);
    }
}
