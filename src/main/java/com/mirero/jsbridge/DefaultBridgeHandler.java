/*
 * Fallback handler that answers every message with a fixed placeholder string under the message's
 * callback id, and does nothing when no callback is given.
 */
package com.mirero.jsbridge;

import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BridgeMessage;

/** JSBridge 默认实现 */
public class DefaultBridgeHandler implements BridgeHandler {
    @Override
    public void handle(BridgeMessage message, BridgeCallback callback) {
        if (callback != null) {
            callback.respond(message.getCallbackId(), "DefaultHandler response data");
        }
    }
}
