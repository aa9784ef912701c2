/*
 * Submits an order built from the cart to the v6 order endpoint, reading the reply as
 * CartCreateOrderModel with caching and error toasts off. Callers fill the price, phone, coupons,
 * pickup flag and product list through setters. setParams then writes these together with the
 * member id, the trade code and the fixed order source. The product list is serialized with Gson
 * into one JSON string.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartConfirmOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CartCreateOrderModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

public class CreateCartOrderRequest extends ApiRequest<CartCreateOrderModel> {
    private String totalPrice;
    private String coupons;
    private String phoneNo;
    private String remark;
    /**
     * 7013 is sent unless setTradeCode replaces it before params are built.
     */
    private int tradeCode = 7013;
    private int separatePickupFlag;
    private List<CartConfirmOrderProductInfo> productInfos;

    public CreateCartOrderRequest() {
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
        return getServerApiUrl() + "/ffan/v6/order";
    }

    @Override
    protected Class<CartCreateOrderModel> getResponseClass() {
        return CartCreateOrderModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "tradeCode", tradeCode);
        checkNullAndSet(params, "memberId", getUid());
        // orderSrc is always the constant 2010 here, whatever the caller sets.
        checkNullAndSet(params, "orderSrc", 2010);
        checkNullAndSet(params, "totalPrice", totalPrice);
        checkNullAndSet(params, "phoneNo", phoneNo);
        // The default 0 leaves the flag out of the request; any other value, e.g. 1, is sent as an
        // int.
        if (separatePickupFlag != 0) {
            params.put("separatePickupFlag", separatePickupFlag);
        }
        // A null or empty product list sends no productInfos at all, rather than an empty array.
        if (productInfos != null && !productInfos.isEmpty()) {
            checkNullAndSet(params, "productInfos", GsonProvider.getGson().toJson(productInfos));
        }
        checkNullAndSet(params, "coupons",coupons);
    }

    public CreateCartOrderRequest setProductInfos(List<CartConfirmOrderProductInfo> productInfos) {
        this.productInfos = productInfos;
        return this;
    }

    public CreateCartOrderRequest setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public CreateCartOrderRequest setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public CreateCartOrderRequest setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public CreateCartOrderRequest setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    public CreateCartOrderRequest setSeparatePickupFlag(int separatePickupFlag) {
        this.separatePickupFlag = separatePickupFlag;
        return this;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }
}
