package com.galvalio.pay.ffservice;

import com.galvalio.o2ocommon.ffservice.pay.JsBridgeRegistry;
import com.mirero.jsbridge.api.BridgeHost;

public class PayJsBridgeRegistrar implements JsBridgeRegistry  {

    @Override
    public void registerJsBridge(BridgeHost bridgeHost) {
        // Registration is delegated entirely to the pay module's registry for the given host.
        com.galvalio.pay.common.jsbridge.JsBridgeRegistry.register(bridgeHost);
    }
}
