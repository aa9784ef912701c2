/*
 * Handles one bridge message and replies through the given callback.
 */
package com.mirero.jsbridge.api;

import com.mirero.jsbridge.model.BridgeMessage;

/**
 *
 * JSBridge 处理接口
 *
 */
public interface BridgeHandler {
    void handle(BridgeMessage message, BridgeCallback callback);
}
