/*
 * Service entry point for sharing: it hands out one lazily created ShareLauncherImpl and registers
 * the share JS bridge handlers on a bridge host.
 */
package com.galvalio.o2o.business.share.ffservice;

import com.galvalio.o2o.business.share.handler.ShareHandlerRegistry;
import com.galvalio.o2ocommon.ffservice.ar.ShareOperations;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.mirero.jsbridge.api.BridgeHost;

/**
 * 分享
 */
public class ShareServiceImpl extends ShareService {

    private ShareOperations launcher;

    @Override
    public ShareOperations getShareOperations() {
        // Built on the first call and reused after that.
        if (null == launcher) {
            launcher = new ShareLauncherImpl();
        }
        return launcher;
    }

    @Override
    public void registerBridge(BridgeHost bridgeHost) {
        ShareHandlerRegistry.registerHandlers(bridgeHost);
    }
}
