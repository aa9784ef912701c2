/*
 * Fetches the recommended goods for the brand flash-buy list, parsed into
 * BrandFlashBuyRecommendGoodsResponseModel. It has no setters of its own: setParams takes the city
 * and uid from the inherited getCityId and getUid, so a caller only needs to attach a callback
 * before sending.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌闪购列表的推荐频道详情
 */

public class BrandFlashBuyRecommendGoodsRequest extends ApiRequest<BrandFlashBuyRecommendGoodsResponseModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    public BrandFlashBuyRecommendGoodsRequest setResponseCallback(DataCallback<BrandFlashBuyRecommendGoodsResponseModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    /**
     * The constructor fixes the request method code at 0, like the other listing requests.
     */
    public BrandFlashBuyRecommendGoodsRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/recommendGoods";
    }
    @Override
    protected Class<BrandFlashBuyRecommendGoodsResponseModel> getResponseClass() {
        return BrandFlashBuyRecommendGoodsResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Unlike the neighbouring brand requests, the city comes from the base class's getCityId
        // rather than from PlazaManager.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", getUid());
    }
}
