// Stand-in for the Baidu location SDK (not served by any registry): receives fixes from LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    default void onReceivePoi(BDLocation location) {
    }

    default void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
