/*
 * Passes an order to the common recharge service's refundOnDevice, using the device name taken
 * from the order itself.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 设备退款处理
 */
public class DeviceRefundHandler implements RechargeHandler
{
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data order)
    {
        ServiceProvider.getCommonService().getRechargeService()
                .refundOnDevice(context, order, order.getDeviceName());
    }
}
