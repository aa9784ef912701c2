/*
 * Factory whose create builds a new RechargeRouteHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class RechargeRouteFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new RechargeRouteHandler();
    }
}
