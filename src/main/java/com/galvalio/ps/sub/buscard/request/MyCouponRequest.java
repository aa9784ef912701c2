/*
 * Lists coupons for a card type and order amount from the coupons path on the HTTPS server API
 * URL, using method code 0 and server API version 0. setParams adds the platform user id, the two
 * stored fields and a fixed couponVersion of v2, and the response is read as MyCouponModel.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取换乘优惠券前请求
 */

public class MyCouponRequest extends ApiRequest<MyCouponModel> {
    private String cardType;
    /**
     * orderAmt is held as a String and sent unchanged; nothing here checks its format.
     */
    private String orderAmt;

    public MyCouponRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/coupon/coupons";
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected Class<MyCouponModel> getResponseClass() {
        return MyCouponModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "orderAmt", orderAmt);
        checkNullAndSet(params, "couponVersion", "v2");
    }

    public MyCouponRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public MyCouponRequest setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
        return this;
    }

}
