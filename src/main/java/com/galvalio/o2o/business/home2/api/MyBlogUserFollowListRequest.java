/*
 * Builds the followed-users request and parses the reply as MyBlogUserFollowListModel. It extends
 * ApiRequest directly, and setParams only delegates to it. No user id, device, location or city
 * parameter is added here, so the request carries only what ApiRequest itself supplies.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc : 用户关注列表请求
 */
public class MyBlogUserFollowListRequest extends ApiRequest<MyBlogUserFollowListModel> {
    public MyBlogUserFollowListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/attentionLis";
    }

    @Override
    protected Class<MyBlogUserFollowListModel> getResponseClass() {
        return MyBlogUserFollowListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
