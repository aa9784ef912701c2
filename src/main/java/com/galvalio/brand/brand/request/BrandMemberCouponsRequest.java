/*
 * Requests a brand's membership coupons for the current user. Paging, brand and city come from
 * setters. setParams also adds a fixed appid, the uid from the inherited getUid and the phone
 * number from the WandaAccountManager singleton, read at that moment.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌会员优惠券
 */
public class BrandMemberCouponsRequest extends ApiRequest<BrandMemberCouponsResultModel> {
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The raw callback is forwarded to the typed setter, whose direct super call avoids
        // re-entering this method.
        return setCallback(callback);
    }

    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The fluent setters return this, so brand, offset, limit and callback can be chained.
     * setCityId returns void and cannot be part of that chain.
     */
    public BrandMemberCouponsRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    private String brandId;

    public BrandMemberCouponsRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        String url = getServerApiUrl();
        url += "/brand/v1/cardcrm/coupons";
        return url;
    }

    @Override
    protected Class<BrandMemberCouponsResultModel> getResponseClass() {
        return BrandMemberCouponsResultModel.class;
    }

    public BrandMemberCouponsRequest setCallback(DataCallback<BrandMemberCouponsResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "appid", "galvalio");
        // offset and limit are ints, so without setOffset or setLimit they are passed as 0.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
    }

    private int offset;

    public BrandMemberCouponsRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    private int limit;

    public BrandMemberCouponsRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
