/*
 * Factory interface whose single method returns a RechargeHandler.
 */
package com.galvalio.ps.sub.buscard.recharge;

public interface RechargeHandlerFactory
{
    RechargeHandler create();
}
