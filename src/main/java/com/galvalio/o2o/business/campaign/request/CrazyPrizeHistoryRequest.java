/*
 * Builds the request for the user's lottery prize history and parses the reply into a
 * CrazyPrizeShowResultModel; uid is the only param it adds. Unlike the other lottery requests it
 * turns caching on, with a cache time of 30000, and it uses method code 0.
 */
package com.galvalio.o2o.business.campaign.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CrazyPrizeShowResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *  疯狂抽奖 获奖记录
 */
public class CrazyPrizeHistoryRequest extends ApiRequest<CrazyPrizeShowResultModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/mop/v2/app/lottery/history";
    }

    @Override
    protected Class<CrazyPrizeShowResultModel> getResponseClass() {
        return CrazyPrizeShowResultModel.class;
    }

    public CrazyPrizeHistoryRequest() {
        this.setNeedCache(true);
        this.setCacheTime(30000L);
        this.setMethod(0);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}
