/*
 * Queries coupons (查询品牌优惠券) for the current city. An optional brand, category and sort can be
 * given, along with paging and a header flag. The coupon type picks between two endpoints. When a
 * cached location exists, its coordinates are added to the parameters. Every reply is parsed into
 * BrandCouponResultModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.model.BrandCouponResultModel;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 查询品牌优惠券
 *
 */
public class BrandCouponRequest extends ApiRequest<BrandCouponResultModel> {
    /**
     * Paging values are kept as strings. They stay null until setOffset or setLimit converts an
     * int.
     */
    private String offset;
    private String limit;
    private String isHeader;
    /**
     * Starts as the brand coupon type, so the brand endpoint is used unless setCouponType changes
     * it.
     */
    private String couponType = BrandConstants.CouponType.TYPE_BRAND.getType();

    private String categoryId;
    private String sortId;
    private String brandId;


    @Override
    public GsonRequestBuilder setDataCallback(final DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }


    public BrandCouponRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Calling equals on the constant first means a null couponType does not throw and falls
        // through to the brand path. For example, TYPE_FOOD's value selects /catering/v1/ecoupons,
        // and any other value selects /brand/v1/ecoupons.
        return BrandConstants.CouponType.TYPE_FOOD.getType().equals(couponType)
                ? getServerApiUrl() + "/catering/v1/ecoupons" : getServerApiUrl() + "/brand/v1/ecoupons";
    }

    @Override
    protected Class<BrandCouponResultModel> getResponseClass() {
        return BrandCouponResultModel.class;
    }

    public BrandCouponRequest setResponseCallback(final DataCallback<BrandCouponResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public BrandCouponRequest setCouponType(String couponType) {
        this.couponType = couponType;
        return this;
    }

    public BrandCouponRequest setIsHeader(String isHeader) {
        this.isHeader = isHeader;
        return this;
    }

    public BrandCouponRequest setLimit(int limit) {
        // String.valueOf stores the decimal text, so setLimit(20) keeps "20".
        this.limit = String.valueOf(limit);
        return this;
    }

    public BrandCouponRequest setOffset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    public BrandCouponRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public BrandCouponRequest setSortId(String sortId) {
        this.sortId = sortId;
        return this;
    }

    public BrandCouponRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    @Override
    protected void setParams(final Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // The location is read from the cache, not requested fresh. When no location is cached,
        // both longitude and latitude are left out.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            checkNullAndSet(params, "longitude", location.getLongitude());
            checkNullAndSet(params, "latitude", location.getLatitude());
        }
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "isHeader", isHeader);
        // These keys are spelled categoryID and sortID, with capital ID, unlike the field names.
        // The key strings are exactly what goes on the wire.
        checkNullAndSet(params, "categoryID", categoryId);
        checkNullAndSet(params, "sortID", sortId);
        checkNullAndSet(params, "brandId", brandId);
    }
}
