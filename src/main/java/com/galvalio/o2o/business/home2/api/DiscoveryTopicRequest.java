/*
 * Fetches the topics for the discovery page and parses them into a TopicModel. The class has no
 * fields and adds no query values of its own, so the request carries only what ApiRequest's
 * setParams puts in.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc 发现页话题
 */
public class DiscoveryTopicRequest extends ApiRequest<TopicModel> {

    public DiscoveryTopicRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/discovery/topic";
    }

    @Override
    protected Class<TopicModel> getResponseClass() {
        return TopicModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
