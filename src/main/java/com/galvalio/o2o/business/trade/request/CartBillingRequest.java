/*
 * Asks the server for cart billing amounts. The caller hands over the selected products, and
 * setParams turns them into request items through TradeViewHelper. Gson then serializes the items
 * into one JSON string under "items", and setParams adds the member id. The constructor turns off
 * caching and error toasts, so a failed billing call shows nothing by itself.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartRequestItemModel;
import com.galvalio.o2o.business.trade.model.CartSettleAccountModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * 封装购物车获取金额的请求数据
 */
public class CartBillingRequest extends ApiRequest<CartSettleAccountModel> {
    private List<CartProductData> products;

    public CartBillingRequest() {
        setMethod(1);
        setNeedCache(false);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cart/billing";
    }

    @Override
    protected Class<CartSettleAccountModel> getResponseClass() {
        return CartSettleAccountModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        final List<CartRequestItemModel> items;
        // Null or empty products skip the helper entirely, and an empty helper result is dropped
        // as well. So "items" is absent, rather than "[]", whenever nothing is selected.
        if (products != null && !products.isEmpty()) {
            items = TradeViewHelper.getInstance().buildRequestItems(products);
        } else {
            items = null;
        }

        if (items != null && !items.isEmpty()) {
            checkNullAndSet(params, "items", GsonProvider.getGson().toJson(items));
        }

        checkNullAndSet(params, "memberId", getUid());
    }

    public CartBillingRequest setProducts(List<CartProductData> products) {
        this.products = products;
        return this;
    }
}
