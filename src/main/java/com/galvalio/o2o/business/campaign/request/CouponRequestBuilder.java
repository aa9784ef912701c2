/*
 * Builds the paged request for a city's coupon list and parses the reply into a
 * CampaignResultDataModel. Its fields and chained setters match the campaign list builder, but it
 * targets the coupons path and passes cateId, cityId and plazaId through checkNullAndSet.
 * setParams combines these fields with the uid and any cached location. A non-empty type is
 * required before params are built.
 */
package com.galvalio.o2o.business.campaign.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 城市优惠券列表
 */
public class CouponRequestBuilder extends ApiRequest<CampaignResultDataModel> {
    /**
     * size and offset stay 0 until their setters run; setLimit is an alias for setSize.
     */
    private int size;
    private int offset;
    private String cateId;
    private String type;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Goes through withDataCallback, whose super call keeps this override from calling itself.
        return withDataCallback(dataCallback);
    }

    @Override
    public String getPlazaId() {
        return plazaId;
    }

    /**
     * City and plaza ids are kept on this builder. getPlazaId returns the local plazaId, which is
     * null until setPlazaId is called.
     */
    private String cityId;
    public CouponRequestBuilder setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public CouponRequestBuilder setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }
    private String plazaId ;
    public CouponRequestBuilder() {
        // Method code 0 with caching turned off.
        this.setMethod(0);
        this.setNeedCache(false);
    }
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
    
    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/city/coupons?";
    }

    @Override
    protected Class getResponseClass() {
        return CampaignResultDataModel.class;
    }

    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "cateId", cateId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);
        //附带缓存的当前位置
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (null != galvalioLocation) {
            double longitude = galvalioLocation.getLongitude();
            double latitude = galvalioLocation.getLatitude();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        // Thrown for a null or empty type, for example on a builder set up only with setSize(20)
        // and setOffset(0).
        if(TextUtils.isEmpty(type)){
            //需要调用者指定合法的值
            throw new IllegalArgumentException("request type is required.");
        }
        params.put("type", type);
    }

    /**
     *  设置请求类型（必填）
     * @param type 请求类型
     * @return 当前Request
     */
    public CouponRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 列表数量
     * @param size 拉取数量
     * @return 当前Request
     */
    public CouponRequestBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * 设置分类
     * @param cateId
     * @return 当前Request
     */
    public CouponRequestBuilder setCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }


    /**
     *  偏移量
     * @param offset 
     * @return 当前Request
     */
    public CouponRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CouponRequestBuilder withDataCallback(DataCallback<CampaignResultDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    /** The list type (the callers' order field); same as setType. */
    public CouponRequestBuilder setOrderField(String orderField) {
        // Same field as setType; the later of the two calls decides the type that is sent.
        return setType(orderField);
    }

    public CouponRequestBuilder setLimit(int limit) {
        return setSize(limit);
    }

    public CouponRequestBuilder setCategoryId(String categoryId) {
        return setCateId(categoryId);
    }
}
