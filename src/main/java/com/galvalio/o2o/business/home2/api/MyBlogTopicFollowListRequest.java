/*
 * Builds the followed-topics request and parses the reply as MyBlogTopicFollowListModel. It
 * extends ApiRequest directly, and setParams only delegates to it. No user id, device, location or
 * city parameter is added here, so the request carries just what ApiRequest itself supplies.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.MyBlogTopicFollowListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc : 话题列表
 */
public class MyBlogTopicFollowListRequest extends ApiRequest<MyBlogTopicFollowListModel> {
    public MyBlogTopicFollowListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/topic/follow";
    }

    @Override
    protected Class<MyBlogTopicFollowListModel> getResponseClass() {
        return MyBlogTopicFollowListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
