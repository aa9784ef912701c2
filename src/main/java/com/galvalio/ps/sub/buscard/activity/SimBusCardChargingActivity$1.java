/*
 * Callback bound to one SimBusCardChargingActivity that handles the result of UnicomAuthManager
 * authentication. On success it hands the authenticated client to the recharge navigation helper;
 * on failure it takes down the activity's loading UI.
 */
package com.galvalio.ps.sub.buscard.activity;

import cn.obdarix.service.sdk.TsmClient;

import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.UnicomAuthManager;
import com.mirero.base.utils.ToastUtils2;

class SimBusCardChargingActivity$1 implements UnicomAuthManager.AuthCallback
{
    final SimBusCardChargingActivity activity;

    SimBusCardChargingActivity$1(
            SimBusCardChargingActivity simBusCardChargingActivity)
    {
        this.activity = simBusCardChargingActivity;
    }

    @Override
    public void onAuthSuccess(final TsmClient client)
    {
        // Passes the activity's own rechargeSource field along with the client; nothing else from
        // the activity is read here.
        BusCardRechargeHelper.navigateAfterRecharge(activity, client, activity.rechargeSource);
    }

    @Override
    public void onAuthError(String code)
    {
        // The error code is ignored. The two UI calls are wrapped in a Runnable and handed to
        // ToastUtils2.post rather than run in place.
        ToastUtils2.post(new Runnable()
        {

            @Override
            public void run()
            {
                activity.dismissLoadingView();
                activity.dismissProgress();
            }
        });
    }
}
