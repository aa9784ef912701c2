/*
 * Likes or unlikes an article, a comment or a reply through one endpoint. The type code picks the
 * target kind, and one of blogId, commentId or replyId holds its id. setParams sends all three ids
 * and the type together, and turns the liked flag into a status of 1 or 0.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 点赞接口
 */
public class FeedLikeRequest extends BaseHomeRequest<BaseErrorModel> {

    /**
     * constructor
     */
    public FeedLikeRequest(){
        this.setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/feed/like";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "blogId", blogId);
        checkNullAndSet(params, "commentId", commentId);
        checkNullAndSet(params, "replyId", replyId);
        checkNullAndSet(params, "type", type);
        // liked defaults to false, so without setLiked the request sends status 0.
        if (liked) {
            checkNullAndSet(params, "status", 1);
        }else{
            checkNullAndSet(params, "status", 0);
        }
    }

    public void setTargetId(String targetId) {
        // Reads type, so setType must be called first. For example, setType(3) then
        // setTargetId("r7") stores r7 in replyId. With type still 0, or any code outside 1 to 3,
        // the id is not stored anywhere.
        switch (type) {
            case 1:
                this.blogId = targetId;
                break;
            case 2:
                this.commentId = targetId;
                break;
            case 3:
                this.replyId = targetId;
                break;
        }
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * 文章ID
     */
    private String blogId;

    /**
     * 评论ID
     */
    private String commentId;

    /**
     * 状态(0:取消点赞, 1:点赞)
     */
    private boolean liked;

    /**
     * 给文章点赞或给评论点赞(1:文章，2：评论,3回复)
     */
    private int type;

    /**
     * 回复ID
     */
    private String replyId;
}
