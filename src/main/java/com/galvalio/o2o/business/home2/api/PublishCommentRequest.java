/*
 * Publishes a comment on an article with method code 1 and parses PublishCommentModel. The caller
 * sets blogId and content. setParams adds the signed-in user's puid from getPlatformUserId, so the
 * author is never chosen by the caller.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.PublishCommentModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PublishCommentRequest extends ApiRequest<PublishCommentModel> {

    /**
     * constructor
     */
    public PublishCommentRequest(){
        this.setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/commentPublish";
    }

    @Override
    protected Class<PublishCommentModel> getResponseClass() {
        return PublishCommentModel.class;
    }


    /**
     * Neither setter returns this, unlike the chained setters in neighbouring requests, so calls
     * must be separate statements.
     */
    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Fields are sent as stored, puid as the logged-in user's; nothing is trimmed or length-checked here.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // blogId and content are null until their setters run, as neither field has a default.
        checkNullAndSet(params, "blogId", blogId);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "content", content);

    }

    /**
     * 文章ID
     */
    private String blogId;

    /**
     * 用户ID
     */
    private String puid;

    /**
     * 评论内容
     */
    private String content;
}
