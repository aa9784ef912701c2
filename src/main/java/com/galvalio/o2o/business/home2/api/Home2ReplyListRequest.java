/*
 * Describes a query for more replies under one comment, parsed into Home2ReplyListModel; callers
 * chain setBlogId, setCommentId and setSize, and setParams turns those three fields into request
 * parameters when the request is built.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2ReplyListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 回复列表请求
 */
public class Home2ReplyListRequest extends ApiRequest<Home2ReplyListModel> {

    private String blogId;

    /**
     * 评论id
     */
    private String commentId;

    /**
     * 获取数量
     */
    private int size;

    public Home2ReplyListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/reply/more";
    }

    @Override
    protected Class<Home2ReplyListModel> getResponseClass() {
        return Home2ReplyListModel.class;
    }

    public Home2ReplyListRequest setBlogId(String blogId) {
        this.blogId = blogId;
        return this;
    }

    public Home2ReplyListRequest setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    /**
     * An int field has no default but zero, so a request built without calling setSize sends size
     * 0.
     */
    public Home2ReplyListRequest setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "blogId", blogId);
        checkNullAndSet(params, "commentId", commentId);
        // Size goes in directly with params.put rather than through checkNullAndSet, so it is sent
        // on every request.
        params.put("size", size);
    }
}
