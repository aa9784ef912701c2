/*
 * Posts a new review. The chained setters store the caller's values, and setParams combines them
 * with fixed codes for category, source, store and system, plus the user id, city id and device
 * IP. The title is not sent under its own key but wrapped as a small JSON object in the remark
 * field. The server reply is parsed into MovieCommentUploadResponseModel.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieCommentUploadResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.wbtech.ums.util.GetDeviceInfoUtil;

import org.json.JSONObject;

/**
 * 影评发表接口
 */
public class CommentSubmitRequest extends ApiRequest<MovieCommentUploadResponseModel> {

    /**
     * Every field here stays null unless its setter is called, and setParams passes each one
     * through checkNullAndSet.
     */
    private String reviewObjectId;
    private String reviewTagValues;
    private String picUrls;
    private String content;
    private String title;
    private String objectTypeId;
    /**
     * 构造请求，请求方法为 POST
     */
    public CommentSubmitRequest() {
        // POST
        setMethod(1);
    }
    /**
     * The same reviews path serves the POST that the constructor sets.
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/v1/comment/reviews";
    }

    @Override
    protected void setParams(Params params) {
        //评论类型
        checkNullAndSet(params, "objectTypeId", objectTypeId);
        // Fixed literal that callers cannot change.
        checkNullAndSet(params, "categoryId", "1004");
        checkNullAndSet(params, "reviewObjectId", reviewObjectId);
        // 评论内容
        checkNullAndSet(params, "content", content);
        // 评论标签
        checkNullAndSet(params, "reviewTagValues", reviewTagValues);
        // 图片链接
        checkNullAndSet(params, "picUrls", picUrls);
        // 评论来源
        checkNullAndSet(params, "source", "3");
        // 用户id
        checkNullAndSet(params, "userId", getUid());
        // 用户手机ip
        checkNullAndSet(params, "ip", GetDeviceInfoUtil.getLocalIpAddress());
        // 评论标题，包装成 JSON 放入 remark
        title = "{\"title\":"+JSONObject.quote(String.valueOf(title))+"}";
        // JSONObject.quote adds the quotes and escapes, so a title 好看 becomes {"title":"好看"}. A
        // null title becomes {"title":"null"} because of String.valueOf. The wrapped string
        // replaces the title field itself, not a local copy.
        checkNullAndSet(params, "remark", title);
        // 城市ID
        checkNullAndSet(params, "reviewObject.cityId", getCityId());
        //商铺id
        checkNullAndSet(params, "storeId", "0");
        //系统编号
        checkNullAndSet(params, "systemSource", "1002");
    }

    @Override
    protected Class<MovieCommentUploadResponseModel> getResponseClass() {
        return MovieCommentUploadResponseModel.class;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    /**
     * 设置评论的关联对象id，如电影id
     */
    public CommentSubmitRequest setReviewObjectId(String reviewObjectId){
        this.reviewObjectId = reviewObjectId;
        return this;
    }
    
    /**
     * 设置评论的标签
     */
    public CommentSubmitRequest setReviewTagValues(String reviewTagValues){
        this.reviewTagValues = reviewTagValues;
        return this;
    }
    
    /**
     * 设置评论的图片链接
     */
    public CommentSubmitRequest setPicUrls(String picUrls){
        this.picUrls = picUrls;
        return this;
    }
    
    /**
     * 设置评论内容
     */
    public CommentSubmitRequest setContent(String content){
        this.content = content;
        return this;
    }
    
    /**
     * 设置评论标题
     */
    public CommentSubmitRequest setTitle(String title){
        this.title = title;
        return this;
    }

    /**
     * 设置评论类型
     */
    public CommentSubmitRequest setObjectTypeId(String objectTypeId) {
        this.objectTypeId = objectTypeId;
        return this;
    }
}
