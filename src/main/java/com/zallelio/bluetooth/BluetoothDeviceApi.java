package com.zallelio.bluetooth;

import java.util.List;

/**
 * 设备操作api
 */

public interface BluetoothDeviceApi {


    /**
     * 获取当前设备信息
     *
     * @return device
     */
    DeviceInfo getBleDeviceInfo();


    /**
     * @param deviceInfo  device
     * @param connectTime 超时
     */
    void connectDevice(DeviceInfo deviceInfo, long connectTime);

    /**
     * 断开连接
     */
    void disconnectDevice();


    /**
     * Registers the listener that receives onStatusError and onStatusUpdate calls.
     */
    void registFfanDeviceStatusListener(DeviceStatusListener l);

    /**
     * 查询设备状态
     *
     * @return bool  true->available
     */
    boolean queryDeviceState();


    /**
     * 配对
     *
     * @param deviceInfo device
     * @param pairTime   配对写超时
     * @return int
     */
    int pair(DeviceInfo deviceInfo, long pairTime);


    /**
     * 确认配对
     */
    void confirmPair(String pinCode, long confirmSignTime);

    /**
     * @param cosAid      cosAid
     * @param sysVersion  系统版本号
     * @param paramConfig 当前模块ac参数内容
     */

    void updateAC(String cosAid, String sysVersion, String paramConfig);

    /**
     * Applet操作
     */
    void oprApplet(String aid, String oprType);


    long getSeFreeSpace();

    /**
     * 获取 ATS
     *
     * @return 运行的模块获取ATS
     */
    String getAts();

    /**
     * 获取默认的应用列表
     *
     * @return 应用列表
     */
    List<String> getDefaultCards();


    /**
     * 设置默认的应用
     *
     * @return 成功或失败
     */
    boolean setDefaultCard(String appId);


}
