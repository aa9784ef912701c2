/*
 * Factory whose create builds a new OnlineRechargeHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class OnlineRechargeHandlerFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new OnlineRechargeHandler();
    }
}
