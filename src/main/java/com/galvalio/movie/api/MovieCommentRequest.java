/*
 * Fetches a page of reviews for one object, such as a movie. setPath must be called before
 * sending, because getUrl returns only the URL it stored. The other setters fill the query, and
 * setParams adds fixed query type and user info flags, the paging window and the current user id.
 * Offset and limit are ints, so when unset they go out as 0.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.network.request.ApiRequest;

/**
 * 评论查询接口
 */
public class MovieCommentRequest extends ApiRequest<MovieCommentModel> {
    /**
     * 完整请求地址，由服务端地址加子路径拼成
     */
    private String url;
    /**
     * 评论关联对象id，如电影id
     */
    private String reviewObjectId;
    /**
     * 查询偏移量【开始查询的位置】
     */
    private int offset;
    /**
     * 查询个数【每页加载多少条数据】
     */
    private  int limit;
    /**
     * 是否查询热评
     */
    private String hotFlag;
    /**
     * Type of the reviewed object. It is sent with params.put, not checkNullAndSet.
     */
    private String objectTypeId;

    /**
     * Joins the server base with the given sub-path, so a path "/x" gives base + "/x". Until this
     * runs, the url field is null.
     */
    public MovieCommentRequest setPath(String path){
        url = getApiBaseUrl() + path;
        return this;
    }


    @Override
    protected String getUrl() {
        return url;
    }

    /**
     * Private alias for getServerApiUrl, used only by setPath.
     */
    private String getApiBaseUrl() {
        return getServerApiUrl();
    }

    @Override
    protected Class<MovieCommentModel> getResponseClass() {
        return MovieCommentModel.class;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(Params params) {
        // Base params go in first, then this request's keys are added on top.
        super.setParams(params);
        // 评论关联对象id，如电影ID
        params.put("reviewObjectId", reviewObjectId);
        //查询类型
        params.put("qtype", "3");
        params.put("objectTypeId", objectTypeId);
        //需要返回用户信息
        params.put("needUserInfo", "1");

        //开始查询的位置
        params.put("offset", offset);
        //每页加载多少条
        params.put("limit", limit);
        //是否查询热评
        checkNullAndSet(params, "hotFlag", hotFlag);
        //当前用户id
        checkNullAndSet(params, "userId", getUid());
    }

    public MovieCommentRequest setObjectTypeId(String objectTypeId) {
        this.objectTypeId = objectTypeId;
        return this;
    }

    /**
     * 设置查询要关联的id，即当查询某电影的评论时，设置电影的id
     */
    public MovieCommentRequest setReviewObjectId(String reviewObjectId){
        this.reviewObjectId = reviewObjectId;
        return this;
    }

    /**
     * 设置查询开始的偏移量
     */
    public MovieCommentRequest setOffset(int offset){
        this.offset = offset;
        return this;
    }

    /**
     * 设置查询每页返回的评论条数
     */
    public MovieCommentRequest setLimit(int limit){
        this.limit = limit;
        return this;
    }

    /**
     * 设置是否热评
     */
    public MovieCommentRequest setHotFlag(String hotFlag){
        this.hotFlag = hotFlag;
        return this;
    }
}
