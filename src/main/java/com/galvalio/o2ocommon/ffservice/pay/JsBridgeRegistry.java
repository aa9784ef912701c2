package com.galvalio.o2ocommon.ffservice.pay;

import com.mirero.jsbridge.api.BridgeHost;

/**
 * Registers the pay module's js bridge handlers on a bridge host.
 */
public interface JsBridgeRegistry {

    void registerJsBridge(BridgeHost bridgeHost);
}
