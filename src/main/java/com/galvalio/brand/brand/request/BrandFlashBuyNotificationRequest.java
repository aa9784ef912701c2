/*
 * Sends a goods-notification call for one flash-buy item, parsed into
 * BrandFlashBuyNotificationResponseModel. It never calls setMethod, so the method stays at
 * whatever ApiRequest sets. Its setters return void, so values are assigned in separate statements
 * before the request is sent. setParams reads every value back through the public getters.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandFlashBuyNotificationRequest extends ApiRequest<BrandFlashBuyNotificationResponseModel> {
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    public BrandFlashBuyNotificationRequest setResponseCallback(DataCallback<BrandFlashBuyNotificationResponseModel> listener){
        super.setDataCallback(listener);
        return this;
    }

    /**
     * These fields are declared after the callback methods; they are read only through the getters
     * used in setParams.
     */
    private String promotionId;
    private String goodsId;
    private String uid;
    /**
     * An int, so it can never be null. If setOption is never called, it reaches checkNullAndSet as
     * 0.
     */
    private int option;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/goodsNotification";
    }

    @Override
    protected Class<BrandFlashBuyNotificationResponseModel> getResponseClass() {
        return BrandFlashBuyNotificationResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // All four keys go through getters rather than fields, so a subclass overriding a getter
        // would change what is sent.
        checkNullAndSet(params, "promotionId", getPromotionId());
        checkNullAndSet(params, "goodsId", getGoodsId());
        // The uid here is the value given to setUserUid, not the inherited getUid. Leaving it
        // unset passes null.
        checkNullAndSet(params, "uid", getUserUid());
        checkNullAndSet(params, "option", getOption());
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserUid(String uid) {
        this.uid = uid;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getUserUid() {
        return uid;
    }

    public int getOption() {
        return option;
    }
}
