/*
 * Builds the request that likes or unlikes a review. The constructor picks the HTTP method from
 * the flag, and both cases go to the same likeRecords path. setParams sends the review id, set
 * through the chained setter, together with the current user id.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 影评点赞接口
 */
public class CommentLikeRequest extends ApiRequest<BaseErrorModel> {

    /**
     * Review to like or unlike. It stays null until setReviewId is called, and in this class it is
     * read only when setParams builds the body.
     */
    private String reviewId;

    /**
     * 是点赞还是取消点赞
     * @param likeFlag true：点赞；false：取消点赞
     */
    public CommentLikeRequest(boolean likeFlag) {
        if(!likeFlag){
            // DELETE
            setMethod(3);
        }else{
            // POST
            setMethod(1);
        }
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/comment/likeRecords";
    }

    @Override
    protected void setParams(Params params) {
        checkNullAndSet(params,"reviewId",reviewId);
        checkNullAndSet(params,"userId",getUid());
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    /**
     * 设置评论的id
     */
    public CommentLikeRequest setReviewId(String reviewId){
        this.reviewId = reviewId;
        return this;
    }

}
