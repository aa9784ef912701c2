package com.galvalio.o2o.business.movie.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.movie.model.MovieCommentUploadResponseModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.wbtech.ums.util.GetDeviceInfoUtil;

import org.json.JSONObject;

/**
 * Posts a film comment: its rating tags, text and the uploaded pictures.
 */
public class MovieCommentUploadRequest extends ApiRequest<MovieCommentUploadResponseModel> {

    private String filmName;
    private String filmNo;
    private String resourceType;
    private String tags;
    private String content;
    private String imageUrls;

    public MovieCommentUploadRequest() {
        // POST
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/comment/reviews";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        checkNullAndSet(params, "objectTypeId", resourceType);
        checkNullAndSet(params, "categoryId", "1004");
        checkNullAndSet(params, "reviewObjectId", filmNo);
        checkNullAndSet(params, "content", content);
        checkNullAndSet(params, "reviewTagValues", tags);
        checkNullAndSet(params, "picUrls", imageUrls);
        checkNullAndSet(params, "source", "3");
        checkNullAndSet(params, "userId", getUid());
        checkNullAndSet(params, "ip", GetDeviceInfoUtil.getLocalIpAddress());
        // The film name goes out as the comment title, wrapped as JSON.
        checkNullAndSet(params, "remark", "{\"title\":" + JSONObject.quote(String.valueOf(filmName)) + "}");
        checkNullAndSet(params, "reviewObject.cityId", getCityId());
        checkNullAndSet(params, "storeId", "0");
        checkNullAndSet(params, "systemSource", "1002");
    }

    @Override
    protected Class<MovieCommentUploadResponseModel> getResponseClass() {
        return MovieCommentUploadResponseModel.class;
    }

    public MovieCommentUploadRequest setFilmName(String filmName) {
        this.filmName = filmName;
        return this;
    }

    public MovieCommentUploadRequest setFilmNo(String filmNo) {
        this.filmNo = filmNo;
        return this;
    }

    public MovieCommentUploadRequest setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /** The rating tags as JSON. */
    public MovieCommentUploadRequest setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public MovieCommentUploadRequest setContent(String content) {
        this.content = content;
        return this;
    }

    /** The uploaded pictures as a JSON array. */
    public MovieCommentUploadRequest setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public GsonRequestBuilder setDataCallback(ResponseCallback<MovieCommentUploadResponseModel> callback) {
        return setCallback(callback);
    }
}
