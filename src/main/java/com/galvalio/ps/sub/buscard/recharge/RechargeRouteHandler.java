/*
 * Routes an order to the common recharge service. Orders that name a device go to device recharge,
 * and all others go to ordinary recharge.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 按是否有设备名分流
 */
public class RechargeRouteHandler implements RechargeHandler
{

    /**
     * @param context 上下文
     * @param result    订单信息
     */
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data result)
    {
        // TextUtils.isEmpty treats null and "" alike, so an order with no device name at all also
        // takes openRecharge.
        if (TextUtils.isEmpty(result.getDeviceName()))
        {
            ServiceProvider.getCommonService().getRechargeService()
                    .openRecharge(context, result);
        }
        else
        {
            ServiceProvider.getCommonService().getRechargeService()
                    .openDeviceRecharge(context, result);
        }

    }
}
