/*
 * Supplies the public-service operations. registerBridge hands the bridge host to
 * JsBridgeRegistrar.register, and openService submits a bus card recharge order for the given
 * account, passing the callback through.
 */
package com.galvalio.ps.service;

import android.content.Context;

import com.galvalio.o2ocommon.ffservice.aj.PublicServiceOperations;
import com.galvalio.ps.common.jsbridge.JsBridgeRegistrar;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.mirero.jsbridge.api.BridgeHost;

public class PsJsBridgeServiceImpl implements PublicServiceOperations {

    @Override
    public void registerBridge(BridgeHost host) {
        JsBridgeRegistrar.register(host);
    }

    @Override
    public void openService(Context context, String accountNo, Runnable callback) {
        BusCardRechargeHelper.submitRechargeOrder(context, accountNo, callback);
    }

}
