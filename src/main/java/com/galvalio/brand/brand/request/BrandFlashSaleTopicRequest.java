/*
 * Lists the flash sale topics for a brand, parsed into BrandFlashSaleTopicModel. Callers chain
 * brandId and optionally storeId, and setParams sends them after the current city from
 * PlazaManager. Values are read only when setParams runs, so setters called any time before that
 * are picked up.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashSaleTopicModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌闪购主题列表
 */

public class BrandFlashSaleTopicRequest extends ApiRequest<BrandFlashSaleTopicModel> {

    private String brandId;
    /**
     * Stays null unless setStoreId is called, and is passed to checkNullAndSet as is.
     */
    private String storeId;

    public BrandFlashSaleTopicRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/activities";
    }

    @Override
    protected Class<BrandFlashSaleTopicModel> getResponseClass() {
        return BrandFlashSaleTopicModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    public BrandFlashSaleTopicRequest setResponseCallback(DataCallback<BrandFlashSaleTopicModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    public BrandFlashSaleTopicRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandFlashSaleTopicRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The city is read from PlazaManager at build time, so a city switch before sending is
        // reflected in the request.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "storeId", storeId);
    }
}
