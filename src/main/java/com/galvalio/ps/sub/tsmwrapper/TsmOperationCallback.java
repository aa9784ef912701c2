/*
 * Reports an operation's success state or failure type, each with a message and device info.
 */
package com.galvalio.ps.sub.tsmwrapper;

public interface TsmOperationCallback {
    void onSuccess(int stateFrom, String stateMessage, TsmDeviceInfoModel deviceInfoModel);

    void onFailure(int type, String error, TsmDeviceInfoModel deviceInfoModel);
}
