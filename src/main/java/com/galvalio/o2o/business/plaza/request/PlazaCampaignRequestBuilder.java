/*
 * Requests city coupon campaigns, optionally for one plaza, parsed into CampaignResultDataModel,
 * with caching turned off in the constructor. Callers chain setters for city, type, size,
 * category, offset and plaza, plus a typed data callback. setParams adds those values, the user
 * id, and the cached location if one exists. A non-empty type must be set before the parameters
 * are built, or setParams throws IllegalArgumentException.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaCampaignRequestBuilder extends ApiRequest<CampaignResultDataModel> {

    private String cityId;
    private String type;
    private int size;
    private String cateId;
    private int offset;
    private String plazaId;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    @Override
    public String getPlazaId() {
        return plazaId;
    }

    public PlazaCampaignRequestBuilder setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaCampaignRequestBuilder() {
        setMethod(0);
        // 广场关联活动不缓存
        setNeedCache(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The trailing ? is part of the URL string itself.
        return getServerApiUrl() + "/ffan/v1/city/coupons?";
    }

    @Override
    protected Class getResponseClass() {
        return CampaignResultDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // size and offset are ints and are 0 when never set.
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "cateId", cateId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);

        // With no cached location, longitude and latitude are left out. They are put as doubles
        // here, while PlazaSeekRequest sends them as strings.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }

        // Checked after all the other params are written. A null or empty type makes the whole
        // build throw, so setType must be called first.
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("request type is required.");
        } else {
            params.put("type", type);
        }
    }

    public PlazaCampaignRequestBuilder setCityId(String cityId){
        this.cityId = cityId;
        return this;
    }

    public PlazaCampaignRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public PlazaCampaignRequestBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public PlazaCampaignRequestBuilder setCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }

    public PlazaCampaignRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public PlazaCampaignRequestBuilder withDataCallback(DataCallback<CampaignResultDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }




}
