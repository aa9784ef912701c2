/*
 * Factory whose create builds a new ExManagerHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class ExManagerHandlerFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new ExManagerHandler();
    }
}
