/*
 * Builds the fans-list request and parses the reply as MyBlogFansListModel. It extends ApiRequest
 * directly, so BaseHomeRequest's device, location and city parameters are not added. Apart from
 * ApiRequest's own parameters, it sends only puid, the platform user id, through checkNullAndSet.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.MyBlogFansListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc : 获取粉丝列表请求
 */
public class MyBlogFansListRequest extends ApiRequest<MyBlogFansListModel> {

    public MyBlogFansListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/fansLis";
    }

    @Override
    protected Class<MyBlogFansListModel> getResponseClass() {
        return MyBlogFansListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
    }
}
