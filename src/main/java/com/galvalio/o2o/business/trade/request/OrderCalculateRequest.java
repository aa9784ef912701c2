/*
 * Prices a prospective order at the v6 orderCalculate endpoint, reading the result as
 * CartOrderCalModel with caching and error toasts off. It sends the same fields as the cart order
 * creation request: trade code 7013 by default, fixed order source 2010, a Gson-serialized product
 * list, coupons and the pickup flag. It adds buyNow and promotionIds on top.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartConfirmOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CartOrderCalModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

public class OrderCalculateRequest extends ApiRequest<CartOrderCalModel> {
    private int tradeCode = 7013;
    private String buyNow;
    /**
     * Holds the string "0" until setPromotionIds replaces it, so a caller that never sets
     * promotions still sends "0".
     */
    private String promotionIds = "0";
    private String coupons;
    private int separatePickupFlag;
    private List<CartConfirmOrderProductInfo> productInfos;

    public OrderCalculateRequest() {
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
        return getServerApiUrl() + "/ffan/v6/orderCalculate";
    }

    @Override
    protected Class<CartOrderCalModel> getResponseClass() {
        return CartOrderCalModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "tradeCode", tradeCode);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "orderSrc", 2010);
        checkNullAndSet(params, "buyNow", buyNow);
        checkNullAndSet(params, "promotionIds", promotionIds);
        // A null or empty list leaves productInfos out instead of sending "[]".
        if (productInfos != null && !productInfos.isEmpty()) {
            checkNullAndSet(params, "productInfos", GsonProvider.getGson().toJson(productInfos));
        }
        checkNullAndSet(params, "coupons", coupons);
        // A flag of 0, the default, is omitted; any other value is sent as an int, as in the cart
        // order creation request.
        if (separatePickupFlag != 0) {
            params.put("separatePickupFlag", separatePickupFlag);
        }
    }

    public OrderCalculateRequest setProductInfos(List<CartConfirmOrderProductInfo> productInfos) {
        this.productInfos = productInfos;
        return this;
    }

    public OrderCalculateRequest setBuyNow(String buyNow) {
        this.buyNow = buyNow;
        return this;
    }

    public OrderCalculateRequest setPromotionIds(String promotionIds) {
        this.promotionIds = promotionIds;
        return this;
    }
    public OrderCalculateRequest setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    public OrderCalculateRequest setSeparatePickupFlag(int separatePickupFlag) {
        this.separatePickupFlag = separatePickupFlag;
        return this;
    }

    /**
     * Returns void, so this setter ends a chain.
     */
    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }
}
