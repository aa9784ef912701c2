/*
 * Coupon variant of the coupon method: applying sends nothing, and cancelling asks the server to
 * release this coupon's id from an order.
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.net.TradeAPICancelCoupon;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.ArrayList;

public class DiscountCouponMethod  extends CouponBaseMethod {

    public DiscountCouponMethod(Coupon info) {
        mCoupon = info;
        mType = DiscountMethodType.COUPON;
    }
    public DiscountCouponMethod() {
        mType = DiscountMethodType.COUPON;
    }
    @Override
    public String getUniqueKey() {
        // Example: coupon id C9 gives coupon C9 joined as couponC9; no coupon gives null.
        return mCoupon == null ? null : "coupon"+mCoupon.getCouponId();
    }

    @Override
    public boolean apply(String orderId, BasicResponse.APIFinishCallback listener) {
        //不调用接口，直接返回
        return false;
    }

    @Override
    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
        if (!TextUtils.isEmpty(orderId) && mCoupon!=null) {
            // The cancel API takes a list of voucher ids; here it carries only this coupon's id.
            ArrayList<String> tVouchers = new ArrayList<String>();
            tVouchers.add(mCoupon.getCouponId());
            TradeAPICancelCoupon api = new TradeAPICancelCoupon(orderId, tVouchers);
            new WandaHttpResponseHandler(api, listener);
            WandaRestClient.execute(api);
            return true;
        }
        return false;
    }

    /**
     * Stores the bound coupon on this instance and returns it.
     */
    @Override
    public CouponBaseMethod getChildMethod(Coupon info) {
        mCoupon = info;
        return this;
    }
}
