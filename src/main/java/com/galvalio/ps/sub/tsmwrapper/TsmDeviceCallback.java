/*
 * Receives either an error code with its message or the device info.
 */
package com.galvalio.ps.sub.tsmwrapper;

public interface TsmDeviceCallback {
    void onError2(int error,String errorMessage);

    void onDeviceInfo(TsmDeviceInfoModel deviceInfoModel);
}
