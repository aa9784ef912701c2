/*
 * Fetches the cart attributes of one SKU in one store. The two chainable setters fill skuId and
 * storeId, setParams passes both through checkNullAndSet, and the reply is read as CartEditModel.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartEditModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has no constructor, so method code, caching and error toasts stay at the ApiRequest defaults,
 * while the other cart requests here set them explicitly.
 */
public class CartAttributesRequest extends ApiRequest<CartEditModel> {
    private String skuId;
    private String storeId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cart/attrs";
    }

    @Override
    protected Class<CartEditModel> getResponseClass() {
        return CartEditModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "skuId", skuId);
        checkNullAndSet(params, "storeId", storeId);
    }

    public CartAttributesRequest setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CartAttributesRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
}
