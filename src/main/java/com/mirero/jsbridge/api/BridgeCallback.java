/*
 * Receives a bridge response; send forwards to respond unchanged.
 */
package com.mirero.jsbridge.api;

/** JSBridge 调用回调接口 */
public interface BridgeCallback {
    void respond(String callbackId, String data);

    default void send(String callbackId, String data) {
        respond(callbackId, data);
    }
}
