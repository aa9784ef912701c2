/*
 * Builds the request that submits a user's feedback; the answer is parsed only into
 * BaseErrorModel. Callers fill in text, contact, pictures, location, category and device details
 * through chained setters. setParams then copies all eleven values into the request under their
 * own keys, after the base member parameters. It uses method code 1, as do the pay password, push
 * setting and click event requests, while the query requests here use 0.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈提交
 */
public class FeedbackSubmitRequest extends BaseMemberRequest<BaseErrorModel> {

    //外部传入参数
    private String contact;
    private String content;
    /**
     * plazaId and cityId are primitives, so unlike the string fields they are never null. They
     * always reach checkNullAndSet as numbers, 0 by default.
     */
    private long plazaId;
    private long cityId;
    /**
     * The pictures go out as one string value under the pics key, in whatever form the caller
     * built it.
     */
    private String pics;
    /**
     * cateId and topCateId are sent as separate parameters; either stays 0 if its setter is not
     * called.
     */
    private long cateId;
    private long topCateId;
    private String cityName;
    private String plazaName;
    private String ffanVersion;
    private String deviceName;
    
    //params key
    private final String cateIdKey = "cateId";
    private final String topCateIdKey = "topCateId";
    private final String cityNameKey = "cityName";
    private final String plazaNameKey = "plazaName";
    private final String contactKey = "contact";
    private final String contentKey = "content";
    private final String picsKey = "pics";
    private final String plazaIdKey = "plazaId";
    private final String cityIdKey = "cityId";
    /**
     * These two keys are all lower-case, unlike the camel-case keys above; changing their spelling
     * changes the parameter names that are sent.
     */
    private final String ffanVersionKey = "ffanversion";
    private final String deviceNameKey = "devicename";
    

    public FeedbackSubmitRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/helpandfeedback/feedback";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    /**
     * Raw-typed override from the base builder, routed to the typed setter so callers can keep
     * chaining on FeedbackSubmitRequest.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public FeedbackSubmitRequest setCallback(DataCallback<BaseErrorModel> callback) {
        // Calls super so the override above does not recurse back into this method.
        super.setDataCallback(callback);
        return this;
    }

    public FeedbackSubmitRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbackSubmitRequest setContact(String contact) {
        this.contact = contact;
        return this;
    }
    
    public FeedbackSubmitRequest setPics(String pics) {
        this.pics = pics;
        return this;
    }
    
    public FeedbackSubmitRequest setCityId(long cityId) {
        this.cityId = cityId;
        return this;
    }
    
    public FeedbackSubmitRequest setPlazaId(long plazaId) {
        this.plazaId = plazaId;
        return this;
    }
    
    public FeedbackSubmitRequest setPlazaName(String plazaName) {
        this.plazaName = plazaName;
        return this;
    }
    
    public FeedbackSubmitRequest setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
    
    public FeedbackSubmitRequest setCateId(long cateId) {
        this.cateId = cateId;
        return this;
    }
    
    public FeedbackSubmitRequest setTopCateId(long topCateId) {
        this.topCateId = topCateId;
        return this;
    }
    
    public FeedbackSubmitRequest setFfanVersion(String ffanVersion) {
        this.ffanVersion = ffanVersion;
        return this;
    }
    
    public FeedbackSubmitRequest setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base member parameters go in first, then the feedback fields. String fields are still
        // null if their setters were never called, and each of them is handed to checkNullAndSet
        // as is.
        super.setParams(params);
        checkNullAndSet(params, contactKey, contact);
        checkNullAndSet(params, contentKey, content);
        checkNullAndSet(params, plazaIdKey, plazaId);
        checkNullAndSet(params, cityIdKey, cityId);
        checkNullAndSet(params, picsKey, pics);
        checkNullAndSet(params, cateIdKey, cateId);
        checkNullAndSet(params, topCateIdKey, topCateId);
        checkNullAndSet(params, cityNameKey, cityName);
        checkNullAndSet(params, plazaNameKey, plazaName);
        checkNullAndSet(params, ffanVersionKey, ffanVersion);
        checkNullAndSet(params, deviceNameKey, deviceName);
        
    }

}
