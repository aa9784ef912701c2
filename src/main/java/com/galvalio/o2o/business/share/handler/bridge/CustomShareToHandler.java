/*
 * Handles the bridge call that shares at once with no button, passing the raw message straight to
 * shareWithService after the base's empty handle.
 */
package com.galvalio.o2o.business.share.handler.bridge;

import com.galvalio.o2o.business.share.handler.BaseShareHandler;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.model.BridgeMessage;

/**
 * Js-Bridge-通用接口分享
 */
public class CustomShareToHandler extends BaseShareHandler {

    @Override
    public void handle(BridgeMessage bridgeMessage, BridgeCallback callback) {
        super.handle(bridgeMessage, callback);
        shareWithService(bridgeMessage,callback);
    }
    
}
