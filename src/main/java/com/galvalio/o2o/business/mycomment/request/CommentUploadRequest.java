/*
 * Publishes a comment. Callers fill its fields through chained setters, and setParams turns them
 * into form parameters, adding the city, user id, local IP and a fixed source of 3. The picture
 * list and the order fields are sent only under conditions. The remark is sent wrapped as a JSON
 * object with a title key. The reply is parsed as CommentUploadResponseModel.
 */
package com.galvalio.o2o.business.mycomment.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycomment.model.CommentUploadResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.wbtech.ums.util.GetDeviceInfoUtil;

import org.json.JSONObject;

/**
 * com.galvalio.o2o.business.mycomment.request.CommentUploadRequest
 * 评论发布
 *
 */
public class CommentUploadRequest extends ApiRequest<CommentUploadResponseModel> {

    private String categoryId;

    private String objectTypeId;

    private String storeId;

    private String remark;//评论标题

    private String reviewObjectId;

    private String reviewTagValues;

    private String picUrls;

    /**
     * Sent only together with a non-empty orderNo.
     */
    private String orderFlag = "1";

    private String orderNo;

    private String content;

    /**
     * Always sent as 3; no setter changes it.
     */
    private int source = 3;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CommentUploadRequest() {
        super();

        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/comment/reviews";
    }

    @Override
    protected Class<CommentUploadResponseModel> getResponseClass() {
        return CommentUploadResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        params.put("reviewObject.cityId", getCityId());
        params.put("categoryId", categoryId);
        params.put("storeId", storeId);
        params.put("objectTypeId", objectTypeId);
        params.put("reviewObjectId", reviewObjectId);
        params.put("reviewTagValues", reviewTagValues);
        // Only the exact string [] is left out; a null picUrls does not equal it, so it is still
        // passed to params.put.
        if (!TextUtils.equals(picUrls, "[]")) {
            params.put("picUrls", picUrls);
        }
        // With a null or empty orderNo, neither orderNo nor orderFlag is sent.
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
            params.put("orderFlag", orderFlag);
        }
        params.put("source", source);
        params.put("userId", getUid());
        params.put("ip", GetDeviceInfoUtil.getLocalIpAddress());

        params.put("content", content);
        // remark= "{"title":"写点文字吧~"}"
        remark = "{\"title\":" + JSONObject.quote(String.valueOf(remark)) + "}";

        params.put("remark", remark);
    }

    public CommentUploadRequest setCallback(DataCallback<CommentUploadResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public CommentUploadRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CommentUploadRequest setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public CommentUploadRequest setObjectTypeId(String objectTypeId) {
        this.objectTypeId = objectTypeId;
        return this;
    }

    public CommentUploadRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public CommentUploadRequest setReviewObjectId(String reviewObjectId) {
        this.reviewObjectId = reviewObjectId;
        return this;
    }

    public CommentUploadRequest setReviewTagValues(String reviewTagValues) {
        this.reviewTagValues = reviewTagValues;
        return this;
    }

    public CommentUploadRequest setPicUrls(String picUrls) {
        this.picUrls = picUrls;
        return this;
    }

    public CommentUploadRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CommentUploadRequest setContent(String content) {
        this.content = content;
        return this;
    }
}
