/*
 * Sends a chosen coupon number to the coupon prelock path on the HTTPS server API URL, using
 * method code 1 and server API version 0. setParams sends the platform user id, the stored card
 * type, order amount and coupon number, plus a fixed injectionSource of 1 and couponVersion v2.
 * The reply is read as MyCouponAfterGetModel.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.MyCouponAfterGetModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取换乘优惠券后请求
 *
 */

public class MyCouponAfterGetRequest extends ApiRequest<MyCouponAfterGetModel> {

    private String cardType;
    private String orderAmt;
    private String couponNo;

    public MyCouponAfterGetRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/coupon/prelock";
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected Class<MyCouponAfterGetModel> getResponseClass() {
        return MyCouponAfterGetModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // puid comes from getPlatformUserId each time parameters are built, not from a setter, so
        // it reflects the user at send time.
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "orderAmt", orderAmt);
        checkNullAndSet(params, "injectionSource", "1");
        // Compared with MyCouponRequest, this call adds couponNo and injectionSource and shares
        // cardType, orderAmt and couponVersion v2.
        checkNullAndSet(params, "couponNo", couponNo);
        checkNullAndSet(params, "couponVersion", "v2");
    }

    public MyCouponAfterGetRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public MyCouponAfterGetRequest setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
        return this;
    }

    public MyCouponAfterGetRequest setCouponNo(String couponNo) {
        this.couponNo = couponNo;
        return this;
    }

}
