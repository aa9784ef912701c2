package com.zallelio.bluetooth;

import android.support.annotation.Keep;

/**
 * SeChannel interface
 *
 */
@Keep
public interface SeChannel extends BluetoothDeviceApi {


    /**
     * SeChannel open method
     */

    void open();

    void setCallback(DeviceCallback callback);

    /**
     * SeChannel close method
     */

    void close();

    /**
     * 获取当前模块名称
     */
    String getVersion();

    /**
     * Transmit method
     *
     * @param data Apdu
     * @return Fsc
     */

    byte[] transmit(byte[] data);


    /**
     * Takes and returns raw byte arrays, like transmit.
     */
    byte[] transmitRaw(byte[] data);
}
