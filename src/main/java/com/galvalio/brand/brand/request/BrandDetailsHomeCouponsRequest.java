/*
 * Builds the request for a brand's home-page coupons. The response is parsed into
 * BrandDetailsHomeCouponsModel. Callers chain setBrandId and a callback, and the overrides below
 * supply the endpoint path, the response type and the parameters.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌首页优惠券
 */

public class BrandDetailsHomeCouponsRequest extends ApiRequest<BrandDetailsHomeCouponsModel> {

    /**
     * Stays null unless setBrandId runs, and is handed to checkNullAndSet exactly as stored.
     */
    private String brandId;

    public BrandDetailsHomeCouponsRequest() {
        super();
        setMethod(0);
    }

    public BrandDetailsHomeCouponsRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v2/particulars/coupons";
    }

    @Override
    protected Class<BrandDetailsHomeCouponsModel> getResponseClass() {
        return BrandDetailsHomeCouponsModel.class;
    }

    /**
     * The untyped entry point forwards to setResponseCallback, so both ways of attaching a
     * listener register it through the same call.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandDetailsHomeCouponsRequest setResponseCallback(DataCallback<BrandDetailsHomeCouponsModel> listener) {
        // Calls super.setDataCallback explicitly, because calling the overridden setDataCallback
        // here would bounce back into setResponseCallback and recurse without end.
        super.setDataCallback(listener);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        // Only brandId and the city are added, and super.setParams is not invoked here. The city
        // is read from PlazaManager when params are built, not when the request is created.
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
