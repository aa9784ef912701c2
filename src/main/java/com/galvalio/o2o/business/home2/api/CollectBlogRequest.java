/*
 * Collects or uncollects an article. The caller sets blogId and collected, and setParams turns the
 * boolean into a numeric status sent with the article id. The reply is read only as a
 * BaseErrorModel, so no payload beyond its error fields is used.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 收藏和取消收藏
 */
public class CollectBlogRequest extends ApiRequest<BaseErrorModel> {

    /**
     * constructor
     */
    public CollectBlogRequest(){
        this.setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/collect";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "blogId", blogId);
        // Maps the flag to the integer the endpoint receives: true sends status 1, false sends 0.
        // Since collected starts false, a request with no setCollected call uncollects.
        if (collected) {
            checkNullAndSet(params, "status", 1);
        }else{
            checkNullAndSet(params, "status", 0);
        }
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * 文章ID
     */
    private String blogId;

    /**
     * 是否收藏
     */
    private boolean collected;


}
