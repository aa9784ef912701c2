/*
 * Defines the shake lottery's scrolling-content request, which has no parameters of its own.
 * ApiRequest calls back into these overrides to get the API version, the URL and the class that
 * responses are parsed into.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.AutoScrollContentModel;

/**
 * 摇一摇抽奖滚动内容
 */
public class AutoScrollRequestBuilder extends ApiRequest<AutoScrollContentModel> {

    public AutoScrollRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v1/lottery/hotdate";
    }

    @Override
    protected Class<AutoScrollContentModel> getResponseClass() {
        return AutoScrollContentModel.class;
    }
}
