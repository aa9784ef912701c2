/*
 * Handles the bridge call that shares at once with no button, going through shareWithStat so
 * statistics are recorded and the payload is rebuilt before routing.
 */
package com.galvalio.o2o.business.share.handler.bridge;

import com.galvalio.o2o.business.share.handler.BaseShareHandler;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.model.BridgeMessage;

public class ShareToHandler extends BaseShareHandler {

    @Override
    public void handle(BridgeMessage bridgeMessage, BridgeCallback callback) {
        super.handle(bridgeMessage, callback);
        shareWithStat(bridgeMessage,callback);
    }
}
