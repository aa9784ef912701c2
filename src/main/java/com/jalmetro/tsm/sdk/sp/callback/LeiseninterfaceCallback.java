/*
 * Device callback contract that adds two status-code constants, "00" for success and "01" for
 * failure.
 */
package com.jalmetro.tsm.sdk.sp.callback;

import com.zallelio.bluetooth.DeviceCallback;

public interface LeiseninterfaceCallback extends DeviceCallback {
    String SUCCESS = "00";
    String FAIL = "01";
}
