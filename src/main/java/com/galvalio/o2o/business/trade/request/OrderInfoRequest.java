/*
 * Loads one order's detail for the current user from the v4 order detail endpoint. Callers set the
 * order number, and optionally the product id and a shopping-cart flag, before sending. setParams
 * passes each value, together with the member id from the account manager, through the inherited
 * checkNullAndSet.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.trade.mvc.model.OrderInfoResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class OrderInfoRequest extends TradeBaseRequest<OrderInfoResultModel> {
    public OrderInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/orderDetail";
    }

    @Override
    protected Class<OrderInfoResultModel> getResponseClass() {
        return OrderInfoResultModel.class;
    }

    public OrderInfoRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "orderNo", orderNo);

        // productId and shoppingCartFlag have setters that return void, unlike setOrderNo, so they
        // cannot be chained.
        checkNullAndSet(params, "isShoppingCart", shoppingCartFlag);
        checkNullAndSet(params, "productId", productId);
    }

    private String orderNo;

    private String productId;
    private String shoppingCartFlag;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShoppingCartFlag(String shoppingCartFlag) {
        this.shoppingCartFlag = shoppingCartFlag;
    }
}
