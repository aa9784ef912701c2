/*
 * Builds the paged request for a city's campaign list and parses the reply into a
 * CampaignResultDataModel. Callers chain setters for type, size, offset, category, city and plaza,
 * or the aliases setOrderField, setLimit and setCategoryId. setParams then turns these fields, the
 * uid and any cached device location into request params. A type must be set before params are
 * built, or building fails. The typed withDataCallback and the overridden setDataCallback both end
 * in the parent's setDataCallback.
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

public class CampaignRequestBuilder extends ApiRequest<CampaignResultDataModel> {
    /**
     * size and offset are ints, so they stay 0 unless their setters are called.
     */
    private int size;
    private int offset;
    private String cateId;
    private String type;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    @Override
    public String getPlazaId() {
        return plazaId;
    }

    public CampaignRequestBuilder setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }
    private String plazaId ;

    public CampaignRequestBuilder setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    private String cityId ;

    public CampaignRequestBuilder() {
        this.setMethod(0);
        this.setNeedCache(false);
    }
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
    
    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/city/activities?";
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
        checkNullOnly(params, "cateId", cateId);
        //指定城市下的
        checkNullOnly(params, "cityId", cityId);
        checkNullOnly(params, "plazaId", plazaId);
        //附带缓存的当前位置
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (null != galvalioLocation) {
            double longitude = galvalioLocation.getLongitude();
            double latitude = galvalioLocation.getLatitude();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        // TextUtils.isEmpty treats null and "" alike, so this throws when setType or setOrderField
        // was never called or was given an empty string.
        if(TextUtils.isEmpty(type)){
            //需要调用者指定合法的值
            throw new IllegalArgumentException("request type is required.");
        }
        params.put("type", type);
    }

    /**
     *  设置活动类型（必填）
     * @param type 活动类型
     * @return 当前Request
     */
    public CampaignRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 列表数量
     * @param size 拉取数量
     * @return 当前Request
     */
    public CampaignRequestBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * 设置分类
     * @param cateId
     * @return 当前Request
     */
    public CampaignRequestBuilder setCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }


    /**
     * 偏移量
     * @param offset 
     * @return 当前Request
     */
    public CampaignRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CampaignRequestBuilder withDataCallback(DataCallback<CampaignResultDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    /** The list type (the callers' order field); same as setType. */
    public CampaignRequestBuilder setOrderField(String orderField) {
        // Writes the same field as setType, so whichever of the two is called last decides the
        // sent type.
        return setType(orderField);
    }

    public CampaignRequestBuilder setLimit(int limit) {
        return setSize(limit);
    }

    public CampaignRequestBuilder setCategoryId(String categoryId) {
        return setCateId(categoryId);
    }
}
