/*
 * Factory whose create builds a new DeviceRefundHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class DeviceRefundHandlerFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new DeviceRefundHandler();
    }
}
