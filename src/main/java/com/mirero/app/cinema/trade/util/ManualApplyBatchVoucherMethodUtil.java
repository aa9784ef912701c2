/*
 * Locks a batch of exchange vouchers onto an order for the given seats. The voucher listener then
 * gets the new price with per-seat and per-voucher status, or the status and message on failure.
 */
package com.mirero.app.cinema.trade.util;

import android.text.TextUtils;

import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.net.TradeAPILockVoucher;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.List;

/**
 * <li>功能描述 订单使用批量兑换券
 */
public class ManualApplyBatchVoucherMethodUtil {
    /**
     * 使用兑换券
     * @param seatList 座位列表
     * @param couponList 兑换券id列表
     * @param orderid 订单id
     * @param listener 监听器
     * @return 请求是否发送
     */
    public static boolean apply(List<OrderSeatBoxingUtils.OrderSeat> seatList, List<String> couponList,
            String orderid, final TradeProcessManager.ApplyVoucherListener listener) {
        boolean result = false;
        // All three inputs are required: a null seat or voucher list or a blank order id returns
        // false and sends nothing, while empty lists pass.
        if (seatList != null && couponList != null && !TextUtils.isEmpty(orderid)) {
            result = true;
            TradeAPILockVoucher apiLockVoucher = new TradeAPILockVoucher(orderid, couponList, seatList);
            new WandaHttpResponseHandler(apiLockVoucher, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // Only status 0 allows the cast to the lock-voucher response; any other status
                    // goes to onFail.
                    if (response.status == 0) {
                        TradeAPILockVoucher.TradeAPILockVoucherResponse res = (TradeAPILockVoucher.TradeAPILockVoucherResponse) response;
                        if (listener != null) {
                            listener.onAppVoucherSuccessListener(res.mLatestPrice, res.mSeatStatusList, res.mVoucherStatusList);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(response.status, response.msg);
                        }
                    }
                }
            });
            WandaRestClient.execute(apiLockVoucher);
        }
        // True only means the request was sent; the results arrive later through the listener.
        return result;
    }
}
