/*
 * Common interface for handlers that take an order and a context and start one recharge, refund or
 * navigation flow for that order.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

public interface RechargeHandler
{
    /**
     *
     * @param context 打开activity
     * @param order 订单信息
     */
    void handle(Context context, RechargeOrderDetailModel.Data order);
}
