/*
 * Builds the request for the liked list and parses the reply as MyBlogBePraisedListModel. It
 * extends ApiRequest directly, so none of BaseHomeRequest's device, location or city parameters
 * are sent. The only parameter it adds to ApiRequest's own is puid, the platform user id.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc : 获取被赞列表请求
 */
public class MyBlogBePraisedListRequest extends ApiRequest<MyBlogBePraisedListModel> {
    public MyBlogBePraisedListRequest(){
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/likeList";
    }

    @Override
    protected Class<MyBlogBePraisedListModel> getResponseClass() {
        return MyBlogBePraisedListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"puid", getPlatformUserId());
    }
}
