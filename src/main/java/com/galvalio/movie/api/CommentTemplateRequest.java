/*
 * Fetches the review template for a reviewed object. setParams sends the caller's object type ID
 * and review object ID, along with a category ID that is fixed in the code. The response is parsed
 * as MovieCommentTemplateResponseModel. Both setters return this for chaining.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieCommentTemplateResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 电影点评模版接口
 */

public class CommentTemplateRequest extends ApiRequest<MovieCommentTemplateResponseModel> {

    private String objectTypeId;
    private String reviewObjectId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/comment/templates/getInfo";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "objectTypeId", objectTypeId);
        // categoryId is constant for every request built by this class, and callers cannot change
        // it.
        checkNullAndSet(params, "categoryId", "1004");
        checkNullAndSet(params, "reviewObjectId", reviewObjectId);
    }

    @Override
    protected Class<MovieCommentTemplateResponseModel> getResponseClass() {
        return MovieCommentTemplateResponseModel.class;
    }

    public CommentTemplateRequest setReviewObjectId(String reviewObjectId) {
        this.reviewObjectId = reviewObjectId;
        return this;
    }

    public CommentTemplateRequest setObjectTypeId(String objectTypeId) {
        this.objectTypeId = objectTypeId;
        return this;
    }
}
