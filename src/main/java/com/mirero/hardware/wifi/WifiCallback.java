/*
 * Receives notifications at the stages of a Wi-Fi connection attempt.
 */
package com.mirero.hardware.wifi;

/**
 *  wifi连接的回调
 *
 */
public interface WifiCallback {

    void onStart();

    void onSuccess();

    void onFailure();
    
    void onFinish();

}
