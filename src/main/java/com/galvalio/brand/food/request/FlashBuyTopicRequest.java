/*
 * Requests the flash-buy activity list for a store or brand. Store, brand and business type come
 * from setters. City and user id are read from PlazaManager and the inherited getUid() only when
 * setParams runs, so they reflect the state at send time rather than at construction. The typed
 * callback is stored through the base class, and the untyped override forwards to it.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashBuyTopicRequest extends ApiRequest<FoodFlashBuyTopicModel> {


    /**
     * Fixes the base class method code for every instance; no setter changes it afterwards.
     */
    public FlashBuyTopicRequest() {
        setMethod(0);
    }

    private String storeId;//商铺ID
    private int bizType;
    private String brandId;//品牌ID

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v1/flashbuy/activities";
    }

    @Override
    protected Class<FoodFlashBuyTopicModel> getResponseClass() {
        return FoodFlashBuyTopicModel.class;
    }

    /**
     * 设置响应回调
     *
     * @param callback
     */
    public FlashBuyTopicRequest setResponseCallback(DataCallback<FoodFlashBuyTopicModel> callback) {
        super.setDataCallback(callback);
        return this;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
        // bizType is an int, so it always has a value, 0 when never set, while storeId and brandId
        // stay null until their setters run.
        checkNullAndSet(params, "bizType", bizType);
        checkNullAndSet(params, "brandId", brandId);

    }


}
