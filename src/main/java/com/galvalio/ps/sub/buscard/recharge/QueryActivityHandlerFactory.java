/*
 * Produces a fresh QueryActivityHandler on each call, which sends orders to the query-and-recharge
 * screen.
 */
package com.galvalio.ps.sub.buscard.recharge;

/**
 * 这里放在查询充值界面处理
 */
public class QueryActivityHandlerFactory implements RechargeHandlerFactory
{
    @Override
    public RechargeHandler create()
    {
        return new QueryActivityHandler();
    }
}
