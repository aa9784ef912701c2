/*
 * Contract WifiService implements to hand out its Wifi implementation.
 */
package com.galvalio.o2ocommon.ffservice.wifi;

/**
 * Wifi服务的提供者
 */
public interface WifiProvider {
    Wifi getWifi();
}
