package com.jalmetro.tsm.sdk.ble;

import com.zallelio.bluetooth.DeviceInfo;

/**
 * Receives the SE devices found by a Bluetooth scan and the end of the scan.
 */
public interface ScanListen {

    void onScan(DeviceInfo deviceInfo);

    void onStop(int errorCode, String errorMsg);
}
