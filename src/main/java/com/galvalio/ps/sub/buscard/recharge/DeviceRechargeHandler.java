/*
 * Passes a recharge order to the common recharge service's rechargeOnDevice, which runs the
 * recharge on the device named by the order's own device name.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

public class DeviceRechargeHandler implements RechargeHandler
{
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data data)
    {
        //这里调用设备圈存
        ServiceProvider.getCommonService().getRechargeService()
                .rechargeOnDevice(context, data, data.getDeviceName());

    }
}
