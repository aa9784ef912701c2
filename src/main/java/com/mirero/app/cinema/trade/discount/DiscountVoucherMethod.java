/*
 * Voucher variant of the coupon method: applying sends nothing, and cancelling asks the server to
 * release this single voucher from an order.
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.net.TradeAPICancelSingleVoucher;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class DiscountVoucherMethod extends CouponBaseMethod {

    public DiscountVoucherMethod(Coupon info) {
        mCoupon = info;
        mType = DiscountMethodType.VOUCHER;
    }
    public DiscountVoucherMethod() {
        mType = DiscountMethodType.VOUCHER;
    }
    @Override
    public String getUniqueKey() {
        // Example: coupon id V3 gives voucherV3; no coupon gives null.
        return mCoupon == null ? null : "voucher"+mCoupon.getCouponId();
    }

    @Override
    public boolean apply(String orderId, BasicResponse.APIFinishCallback listener) {
        //不调用接口，直接返回
        return false;
    }

    @Override
    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
        if (!TextUtils.isEmpty(orderId) && mCoupon!=null) {
            // Sends the order id and this voucher's id to cancel that one voucher.
            TradeAPICancelSingleVoucher api = new TradeAPICancelSingleVoucher(orderId,mCoupon.getCouponId());
            new WandaHttpResponseHandler(api, listener);
            WandaRestClient.execute(api);
            return true;
        }
        return false;
    }


    @Override
    public CouponBaseMethod getChildMethod(Coupon info) {
        mCoupon = info;
        return this;
    }
}
