package com.galvalio.o2o.business.movie.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.movie.model.MovieCommentTemplateResponseModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Comment template of a film: the rating groups the comment page shows.
 */
public class CommentTemplateRequest extends ApiRequest<MovieCommentTemplateResponseModel> {

    private String filmNo;
    private String resourceType;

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
        checkNullAndSet(params, "objectTypeId", resourceType);
        checkNullAndSet(params, "categoryId", "1004");
        checkNullAndSet(params, "reviewObjectId", filmNo);
    }

    @Override
    protected Class<MovieCommentTemplateResponseModel> getResponseClass() {
        return MovieCommentTemplateResponseModel.class;
    }

    public CommentTemplateRequest setFilmNo(String filmNo) {
        this.filmNo = filmNo;
        return this;
    }

    /** The type of the commented object, "5" for a film. */
    public CommentTemplateRequest setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    public GsonRequestBuilder setDataCallback(ResponseCallback<MovieCommentTemplateResponseModel> callback) {
        return setCallback(callback);
    }
}
