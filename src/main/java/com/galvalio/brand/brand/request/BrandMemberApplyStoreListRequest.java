/*
 * Fetches a page of stores where membership for a brand can be applied for. Callers set the brand
 * id, offset, limit and city id, and setParams sends them. Latitude and longitude are added as
 * strings only when LocationManager2 has a cached location; without one, the request carries no
 * coordinates.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 申请会员门店列表请求
 */
public class BrandMemberApplyStoreListRequest extends ApiRequest<BrandMemberApplyStoreListResultModel> {


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The raw callback is forwarded to the typed setter, whose super call keeps this override
        // from recursing.
        return setCallback(callback);
    }

    public BrandMemberApplyStoreListRequest() {

        setMethod(0);
    }

    private String brandId;
    /**
     * offset and limit are primitives, so unset values stay 0 when they reach the params. For
     * example, setOffset(20) with setLimit(10) sends offset 20 and limit 10.
     */
    private int offset;
    private int limit;
    private String cityId;

    /**
     * Overrides the inherited getter, so any code calling getCityId on this request sees the
     * caller-set field. That field is null until setCityId is called.
     */
    @Override
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        String url = getServerApiUrl();
        url += "/brand/v1/cardcrm/stores";
        return url;
    }

    @Override
    protected Class<BrandMemberApplyStoreListResultModel> getResponseClass() {
        return BrandMemberApplyStoreListResultModel.class;
    }

    public BrandMemberApplyStoreListRequest setCallback(DataCallback<BrandMemberApplyStoreListResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "cityId", cityId);

        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (null != location) {
            checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
            checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
        }
    }
}
