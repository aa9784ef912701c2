/*
 * Fetches flash-pay coupons for an order. The caller chains setters for amount, trade type, store,
 * products and member. setParams then hands these five fields to checkNullAndSet after the base
 * parameters. The member id is filled from getUid when the object is built, so a later setMemberId
 * call replaces it.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashPayCouponListRequest extends ApiRequest<FlashPayCouponListModel>{
    
    private String orderAmt;
    private String tradeType;
    private String storeId;
    private String memberId;
    private String productInfos ;

    public FlashPayCouponListRequest() {
        super();
        // Method code 0, as in the other flash-pay requests here; the cart coupon request uses 1.
        setMethod(0);
        // getUid is read once, at construction, so a user change after this point is not picked up
        // unless setMemberId is called again.
        setMemberId(getUid());
    }

    /**
     * Each setter stores its value and returns this, so the setters can be chained in any order
     * before the request is used.
     */
    public FlashPayCouponListRequest setProductInfos(final String productInfos) {
        this.productInfos = productInfos;
        return this;
    }

    public FlashPayCouponListRequest setOrderAmt(final String orderAmt) {
        this.orderAmt = orderAmt;
        return this;
    }

    public FlashPayCouponListRequest setTradeType(final String tradeType) {
        this.tradeType = tradeType;
        return this;
    }

    public FlashPayCouponListRequest setStoreId(final String storeId) {
        this.storeId = storeId;
        return this;
    }

    public FlashPayCouponListRequest setMemberId(final String memberId) {
        this.memberId = memberId;
        return this;
    }
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/flashpay/coupon";
    }

    @Override
    protected Class<FlashPayCouponListModel> getResponseClass() {
        return FlashPayCouponListModel.class;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        // The base parameters are added first, then the five fields of this request.
        super.setParams(params);
        checkNullAndSet(params, "orderAmt", this.orderAmt);
        checkNullAndSet(params, "storeId", this.storeId);
        checkNullAndSet(params, "tradeType", this.tradeType);
        checkNullAndSet(params, "productInfos", this.productInfos);
        checkNullAndSet(params, "memberId", this.memberId);
    }
}
