/*
 * Starts charging for the given order through the BusCardExManager singleton; the context is
 * passed through unchanged.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

public class ExManagerHandler implements RechargeHandler
{
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data order)
    {
        BusCardExManager.getInstance().startCharging(context, order);
    }
}
