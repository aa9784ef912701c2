/*
 * Builds the request for a brand's home-page flash-buy block. The response is parsed into
 * BrandDetailsHomeFlashBuyModel. It mirrors the coupon request, taking a brandId through a
 * chainable setter and a typed callback, and differs only in endpoint and response type.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandDetailsHomeFlashBuyModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌首页闪购
 */

public class BrandDetailsHomeFlashBuyRequest extends ApiRequest<BrandDetailsHomeFlashBuyModel> {

    /**
     * Remains null until setBrandId is called, and is passed on unchanged when parameters are
     * built.
     */
    private String brandId;

    public BrandDetailsHomeFlashBuyRequest() {
        super();
        setMethod(0);
    }

    public BrandDetailsHomeFlashBuyRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/particulars/flashbuy";
    }

    @Override
    protected Class<BrandDetailsHomeFlashBuyModel> getResponseClass() {
        return BrandDetailsHomeFlashBuyModel.class;
    }

    /**
     * Routes the raw callback through the typed setter so registration happens in one place.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandDetailsHomeFlashBuyRequest setResponseCallback(DataCallback<BrandDetailsHomeFlashBuyModel> listener) {
        // Must target the superclass method, since this class's own setDataCallback delegates back
        // here.
        super.setDataCallback(listener);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        // The current city is fetched from PlazaManager at build time. As with the coupon request,
        // only these two keys are set and the base class's setParams is not called.
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
