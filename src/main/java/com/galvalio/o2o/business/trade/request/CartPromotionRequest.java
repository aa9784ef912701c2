/*
 * Changes the promotion applied to one cart line, identified by SKU and store, with a promotion id
 * and a quantity. Each value is set through a chainable setter, and setParams writes them together
 * with the member id. The reply is read as a BaseErrorModel status.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CartPromotionRequest extends TradeBaseRequest<BaseErrorModel> {

    private String skuId;
    private String storeId;
    private String promotionId;
    private String num;

    /**
     * Method code 1 with caching off, so repeated promotion changes are each sent rather than
     * answered from cache.
     */
    public CartPromotionRequest() {
        setMethod(1);
        setNeedCache(false);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/cart/promotion";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // These values use plain put rather than checkNullAndSet, unlike most requests here. num
        // is a string the caller must format, for example "2".
        super.setParams(params);
        params.put("memberId", getUid());
        params.put("skuId", skuId);
        params.put("num", num);
        params.put("storeId", storeId);
        params.put("promotionId", promotionId);
    }

    public CartPromotionRequest setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CartPromotionRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public CartPromotionRequest setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    public CartPromotionRequest setNum(String num) {
        this.num = num;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected Class getResponseClass() {
        return BaseErrorModel.class;
    }
}
