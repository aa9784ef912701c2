/*
 * Entry point for applying a chosen discount to an order by hand. Vouchers and coupon lists go to
 * the batch utilities, while cards and points call the method object's own apply with a callback.
 * Every callback has the same shape: status 0 means success, the reply is cast to the matching
 * response for the latest price, and onDiscountMethodAppliedSuccess gets the applied method. Any
 * other status calls onFail with the status and message. The automatic selector reuses
 * applyDiscountCard and appPointMethod.
 */
package com.mirero.app.cinema.trade.util;

import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.net.TradeAPICancelCardFavor;
import com.mirero.app.cinema.net.TradeAPIUseDebitCard;
import com.mirero.app.cinema.net.TradeAPIUseDiscountCard;
import com.mirero.app.cinema.net.TradeAPIUsePoint;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountFrequencyCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountPointDiscountMethod;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.List;

/**
 * <li>功能描述 手动使用优惠方式
 */
public class ManualApplyDiscountMethodUtil {

    /**
     * 使用兑换券
     * @param couponIdList 兑换券列表
     * @param orderid 订单Id
     * @param seatList 座位列表
     * @param listener 监听器
     */
    public static boolean applyVoucher(List<String> couponIdList, String orderid, List<OrderSeatBoxingUtils.OrderSeat> seatList, TradeProcessManager.ApplyVoucherListener listener) {
        // Arguments are reordered because the batch utility takes seats first; the return value is
        // whether the request was sent.
        return ManualApplyBatchVoucherMethodUtil.apply(seatList, couponIdList, orderid, listener);
    }

    /**
     * 使用优惠券列表
     * @param couponIdList 优惠券列表
     * @param orderid 订单Id
     * @param listener 监听器
     */
    public static boolean applyCouponList(List<String> couponIdList, String orderid, TradeProcessManager.ApplyCouponListener listener) {
        // Plain delegation: a null list or blank order id returns false without a request.
        return ManualApplyBatchCouponMethodUtil.apply(couponIdList, orderid, listener);
    }

    /**
     * 使用优惠卡
     * @param card 优惠卡对象
     * @param orderId 订单id
     * @param listener 监听器
     */
    public static boolean applyDiscountCard(final DiscountCardMethod card, String orderId, final TradeProcessManager.ApplyDiscountMethodListener listener) {
        // The boolean comes from the card's own apply; the listener is called only when that apply
        // runs the callback.
        return card.apply(orderId, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    // On success the reply is read as the discount-card response, which carries
                    // the order price after the card.
                    TradeAPIUseDiscountCard.TradeAPIUseDiscountCardResponse r = (TradeAPIUseDiscountCard.TradeAPIUseDiscountCardResponse) response;
                    if (listener != null) {
                        listener.onDiscountMethodAppliedSuccess(card, r.mLatestPrice);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(response.status, response.msg);
                    }
                }
            }
        });
    }

    /**
     * 使用积分
     * @param point 积分对象
     * @param orderId 订单id
     * @param point2 使用积分数
     * @param listener 监听器
     */
    public static boolean appPointMethod(final DiscountPointDiscountMethod point,
            final String orderId, int point2, final TradeProcessManager.ApplyDiscountMethodListener listener) {
        // point2 is the amount to spend, passed apart from the method object; the automatic
        // selector passes the order's point total for both.
        return point.apply(orderId, point2, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    TradeAPIUsePoint.TradeAPIUsePointResponse res = (TradeAPIUsePoint.TradeAPIUsePointResponse) response;
                    if (listener != null) {
                        // The listener receives the point method object itself with the latest
                        // price from the use-point response.
                        listener.onDiscountMethodAppliedSuccess(point, res.mLatestPrice);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(response.status, response.msg);
                    }
                }
            }
        });
    }

    /**
     * 使用银行礼品卡
     * @param card 银行礼品卡
     * @param orderId 订单id
     * @param listener 监听器
     */
    public static void applyDebitCard(final DiscountDebitCardMethod card, String orderId, final TradeProcessManager.ApplyDiscountMethodListener listener) {
        // Unlike the card and point methods, the result of apply is dropped, so callers cannot
        // tell whether a request was sent.
        card.apply(orderId, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    TradeAPIUseDebitCard.TradeAPIUseDebitCardResponse r = (TradeAPIUseDebitCard.TradeAPIUseDebitCardResponse) response;
                    if (listener != null) {
                        listener.onDiscountMethodAppliedSuccess(card, r.mLatestPrice);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(response.status, response.msg);
                    }
                }
            }
        });
    }

    /**
     * 使用频次卡
     * @param card 频次卡
     * @param orderId 订单id
     * @param listener 监听器
     */
    public static void applyFrequencyCard(final DiscountFrequencyCardMethod card, String orderId, final TradeProcessManager.ApplyDiscountMethodListener listener) {
        // As with the debit card, nothing is returned; success and failure reach the listener only
        // through the callback.
        card.apply(orderId, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    TradeAPICancelCardFavor.TradeAPICancelCardFavorResponse r = (TradeAPICancelCardFavor.TradeAPICancelCardFavorResponse) response;
                    if (listener != null) {
                        listener.onDiscountMethodAppliedSuccess(card, r.mLatestPrice);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(response.status, response.msg);
                    }
                }
            }
        });
    }
}
