/*
 * Factory whose create builds a new TransTypeHandler on every call.
 */
package com.galvalio.ps.sub.buscard.recharge;

public class TransTypeHandlerFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new TransTypeHandler();
    }
}
