/*
 * Sends two requests for an order: one locks a set of coupons onto it, the other releases coupons
 * already chosen. apply turns the server reply into coupon-listener calls, while cancel passes the
 * raw reply straight to the caller's callback. Both return whether a request was sent, not whether
 * it succeeded.
 */
package com.mirero.app.cinema.trade.util;

import android.text.TextUtils;

import com.mirero.app.cinema.net.TradeAPICancelCoupon;
import com.mirero.app.cinema.net.TradeAPILockCoupon;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.List;

/**
 * <li>功能描述：订单使用批量优惠券
 */
public class ManualApplyBatchCouponMethodUtil {
    /**
     * 使用批量优惠券
     * @param couponList 优惠券id列表
     * @param orderid 订单Id
     * @param listener 使用优惠券监听
     * @return 请求是否发送
     */
    public static boolean apply(List<String> couponList, String orderid, final TradeProcessManager.ApplyCouponListener listener) {
        boolean result = false;
        // An empty coupon list still passes and is sent; only a null list or a blank order id
        // stops the request and returns false.
        if (couponList != null && !TextUtils.isEmpty(orderid)) {
            result = true;
            TradeAPILockCoupon apiLockCoupon = new TradeAPILockCoupon(orderid, couponList);
            new WandaHttpResponseHandler(apiLockCoupon, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // Status 0 is success, and only then is the reply cast to the lock response to
                    // read the new price and the lock status of each coupon.
                    if (response.status == 0) {
                        TradeAPILockCoupon.TradeAPILockCouponResponse res = (TradeAPILockCoupon.TradeAPILockCouponResponse) response;
                        if (listener != null) {
                            listener.onApplyCouponSuccessListener(res.mLatestPrice, res.mLockStatusList);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(response.status, response.msg);
                        }
                    }
                }
            });
            WandaRestClient.execute(apiLockCoupon);
        }
        return result;
    }
    /**
     * 取消已选择优惠券
     * @param orderId 订单id
     * @param couponIdList 已选优惠券列表
     * @param listener 请求回调
     * @return 是否发送成功
     */
    public static boolean cancel(String orderId, List<String> couponIdList, BasicResponse.APIFinishCallback listener) {
        boolean apply = false;
        if (!TextUtils.isEmpty(orderId) && couponIdList != null) {
            apply = true;
            TradeAPICancelCoupon cancle = new TradeAPICancelCoupon(orderId, couponIdList);
            // The caller's callback gets the reply unchanged, failures included, so it must check
            // status itself.
            new WandaHttpResponseHandler(cancle, listener);
            WandaRestClient.execute(cancle);
        }
        return apply;
    }
}
