package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 生活服务: the life service groups of the current city. The answer is cached, so a cache
 * callback can show the last list before the network answers.
 */
public class NavSeekRequest extends ApiRequest<LifeServiceListModel> {

    public NavSeekRequest() {
        setMethod(0);
        setNeedCache(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/seek/navs";
    }

    @Override
    protected Class<LifeServiceListModel> getResponseClass() {
        return LifeServiceListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
    }
}
