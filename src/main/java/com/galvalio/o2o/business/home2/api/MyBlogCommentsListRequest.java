/*
 * Builds the request for comments on the user's posts and parses the reply as
 * MyBlogCommentsListModel. It extends ApiRequest directly, so BaseHomeRequest's device, location
 * and city parameters are absent. Apart from ApiRequest's own parameters, it adds only puid, the
 * platform user id, through checkNullAndSet.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc : 我被评论的请求
 */
public class MyBlogCommentsListRequest extends ApiRequest<MyBlogCommentsListModel> {

    public MyBlogCommentsListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v3/feed/user/comment";
    }

    @Override
    protected Class<MyBlogCommentsListModel> getResponseClass() {
        return MyBlogCommentsListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
    }
}
