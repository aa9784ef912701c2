/*
 * Opens OnlineRechargingFragment inside the generic FFSimpleFragmentUI host, with arguments built
 * from the order by the fragment's own createArguments.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargingFragment;

/**
 * 在线充值
 */
public class OnlineRechargeHandler implements RechargeHandler
{
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data order)
    {
        FFSimpleFragmentUI.launch(context, OnlineRechargingFragment.class, OnlineRechargingFragment.createArguments(order));
    }
}
