/*
 * Launches BusCardQueryAndRechargeActivity for the given order. The handler holds no fields, so
 * one instance can serve many calls.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 打开查询充值界面
 */
public class QueryActivityHandler implements RechargeHandler
{
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data order)
    {
        BusCardQueryAndRechargeActivity.launch(context, order);
    }
}
