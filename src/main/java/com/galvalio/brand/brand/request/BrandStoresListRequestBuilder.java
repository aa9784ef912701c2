/*
 * Requests the list of stores that can serve a brand ("可服务门店") and parses it into
 * BrandStoresListResultModel. Every filter is an optional string set through a chaining setter.
 * setParams adds them together with the city id and, when a cached location exists, the device's
 * latitude and longitude. Callers configure the filters, attach a callback through
 * withDataCallback or setDataCallback, and ApiRequest drives the send.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandStoresListResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 可服务门店
 */
public class BrandStoresListRequestBuilder extends ApiRequest<BrandStoresListResultModel> {

    /**
     * All filter fields are strings and are sent exactly as the caller set them; a field whose
     * setter is never called stays null.
     */
    private String groupId;
    private String countyId;
    private String categoryId;
    private String brandId;
    private String isCoupon;
    private String isActivity;
    private String isFlashbuy;
    private String isFlashpay;
    private String sort;
    /**
     * offset and limit are strings here, unlike the int paging fields in
     * BrandRcmdListRequestBuilder, so callers must format the numbers themselves.
     */
    private String offset;
    private String limit;
    private String needHeader;

    public BrandStoresListRequestBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public BrandStoresListRequestBuilder setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    public BrandStoresListRequestBuilder setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public BrandStoresListRequestBuilder setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * The isCoupon, isActivity, isFlashbuy and isFlashpay flags are passed through unchanged; this
     * class does not check their format.
     */
    public BrandStoresListRequestBuilder setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
        return this;
    }

    public BrandStoresListRequestBuilder setIsActivity(String isActivity) {
        this.isActivity = isActivity;
        return this;
    }

    public BrandStoresListRequestBuilder setIsFlashbuy(String isFlashbuy) {
        this.isFlashbuy = isFlashbuy;
        return this;
    }

    public BrandStoresListRequestBuilder setIsFlashpay(String isFlashpay) {
        this.isFlashpay = isFlashpay;
        return this;
    }

    public BrandStoresListRequestBuilder setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public BrandStoresListRequestBuilder setOffset(String offset) {
        this.offset = offset;
        return this;
    }

    public BrandStoresListRequestBuilder setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    public BrandStoresListRequestBuilder setNeedHeader(String needHeader) {
        this.needHeader = needHeader;
        return this;
    }

    /**
     * Passes 0 to the method setting, matching the other list queries.
     */
    public BrandStoresListRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/street/stores";
    }

    @Override
    protected Class<BrandStoresListResultModel> getResponseClass() {
        return BrandStoresListResultModel.class;
    }

    public BrandStoresListRequestBuilder withDataCallback(DataCallback<BrandStoresListResultModel> dataCallback) {
        // Kept as a super call because the setDataCallback override forwards here.
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // cityId comes from the inherited getCityId, not from a field on this builder.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "groupId", groupId);
        checkNullAndSet(params, "countyId", countyId);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "isCoupon", isCoupon);
        checkNullAndSet(params, "isActivity", isActivity);
        checkNullAndSet(params, "isFlashbuy", isFlashbuy);
        checkNullAndSet(params, "isFlashpay", isFlashpay);
        checkNullAndSet(params, "sort", sort);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        // Only a cached location is read; no new fix is requested, so the coordinates may be stale
        // or absent.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        // When there is no cached location, latitude and longitude are left out entirely rather
        // than sent as empty values.
        if (location != null) {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
        // needHeader is added last, after the location fields, and goes through the same
        // checkNullAndSet path as the other filters.
        checkNullAndSet(params, "needHeader", needHeader);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BrandStoresListResultModel> dataCallback) {
        return withDataCallback(dataCallback);
    }
}
