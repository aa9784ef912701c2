/*
 * Queries stock for goods of a brand flash sale promotion, parsed into BrandFlashSaleStockModel.
 * Callers give the promotion and a list of goods serial numbers. setParams sends the current city,
 * promotionId, and the serials as one JSON array string built by toJsonArray. It shares the
 * list-to-JSON step with the remind-status request but sends the result under the goodsSn key.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * Description:查询品牌闪购商品库存
 *
 */

public class BrandFlashSaleStockRequest extends ApiRequest<BrandFlashSaleStockModel> {

    /**
     * Held by reference and read only when setParams runs, so the list's contents at that moment
     * are what gets sent.
     */
    private List<String> goodsSn;
    private String promotionId;

    public BrandFlashSaleStockRequest() {
        super();
        // Method code 1, the same as the remind-status request.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/stock";
    }

    @Override
    protected Class<BrandFlashSaleStockModel> getResponseClass() {
        return BrandFlashSaleStockModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandFlashSaleStockRequest setResponseCallback(DataCallback<BrandFlashSaleStockModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    public BrandFlashSaleStockRequest setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    public BrandFlashSaleStockRequest setGoodsSn(List<String> goodsSn) {
        this.goodsSn = goodsSn;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "promotionId", promotionId);
        // The serials are packed into a single string parameter.
        checkNullAndSet(params, "goodsSn", toJsonArray(goodsSn));
    }

    /**
     * Performs the same conversion as the remind-status request. An empty list yields "[]", and
     * serials ["A1","B2"] yield ["A1","B2"] in their original order.
     */
    private String toJsonArray(List<String> goodsSn) {
        JsonArray jsonArray = new JsonArray();
        if (CollectionUtils.isEmpty(goodsSn)) {
            return jsonArray.toString();
        }
        for (String goods : goodsSn) {
            JsonObject jsonObject = new JsonObject();
            jsonArray.add(goods);
        }
        return jsonArray.toString();
    }
}
