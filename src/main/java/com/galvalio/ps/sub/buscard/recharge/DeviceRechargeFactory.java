/*
 * Factory whose create builds a new DeviceRechargeHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class DeviceRechargeFactory implements RechargeHandlerFactory
{

    @Override
    public RechargeHandler create()
    {
        return new DeviceRechargeHandler();
    }
}
