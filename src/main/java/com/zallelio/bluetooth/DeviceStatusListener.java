package com.zallelio.bluetooth;

/**
 * 设备状态监听
 *
 */

public interface DeviceStatusListener {


    /**
     * 状态异常
     *
     * @param status status
     * @param msg    msg
     */
    void onStatusError(int status, String msg);

    /**
     * 设备状态响应
     */
    void onStatusUpdate(int status, String msg);
}
