/*
 * Builds the flash-buy notification call. The caller fills in the promotion, goods, user, option
 * and business type, then attaches a typed callback. The base ApiRequest then asks this class for
 * the URL, response class and parameters. setParams reads every value through the getters at build
 * time, so the setters must run before the request is sent. The untyped setDataCallback override
 * and setResponseCallback both store into the same base callback slot.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashBuyNotificationRequest extends ApiRequest<FoodFlashBuyNotificationResponseModel> {


    private String promotionId;
    private String goodsId;
    /**
     * Stored as userId here but sent under the key "uid" in setParams.
     */
    private String userId;//用户ID
    private int bizType;
    private int option;



    /**
     * The untyped override forwards to setResponseCallback, which then calls
     * super.setDataCallback; calling this.setDataCallback there instead would bounce back here
     * without end.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }


    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v1/flashbuy/notification";
    }

    @Override
    protected Class<FoodFlashBuyNotificationResponseModel> getResponseClass() {
        return FoodFlashBuyNotificationResponseModel.class;
    }

    /**
     * 设置响应回调
     *
     * @param callback
     */
    public FlashBuyNotificationRequest setResponseCallback(DataCallback<FoodFlashBuyNotificationResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }




    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"promotionId",getPromotionId());
        checkNullAndSet(params,"goodsId",getGoodsId());
        checkNullAndSet(params,"uid",getUserId());
        // option and bizType are ints, so they are boxed and never null; one that was never set
        // goes out as 0.
        checkNullAndSet(params,"option",getOption());
        checkNullAndSet(params,"bizType",getBizType());

    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserId() {
        return userId;
    }

    public int getOption() {
        return option;
    }
}
