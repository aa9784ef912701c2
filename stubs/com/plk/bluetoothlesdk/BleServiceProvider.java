// Stand-in for a BLE card-reader device SDK (not served by any registry): no device is ever
// found, so it reports not connected and answers APDUs with an empty response.
package com.plk.bluetoothlesdk;

import android.content.Context;

public class BleServiceProvider {

    private static BleServiceProvider instance;

    private BleServiceProvider() {
    }

    public static synchronized BleServiceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new BleServiceProvider();
        }
        return instance;
    }

    public boolean queryDeviceState() {
        return false;
    }

    public byte[] sendApdu(byte[] apdu) {
        return new byte[0];
    }

    public void disconnect() {
    }

    public void release() {
    }
}
