/*
 * Plain getter and setter holder for a device ID response: outer code, device ID, expiry time,
 * simulator flag, and its own error code and message, all kept as Strings.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.base.http.model.BaseErrorModel;

public class DeviceFingerPrintModel extends BaseErrorModel {
    /**
     * 外部订单号
     */
    private String outerCode;
    /**
     * 设备指纹ID
     */
    private String deviceId;
    /**
     * 设备指纹过期时间
     */
    private String expireTime;
    /**
     * 是否模拟器, 1:模拟器等设备, 0:正常设备
     */
    private String isSimulator;
    /**
     * 错误码
     */
    private String errCode;
    /**
     * 错误描述
     */
    private String errMessage;

    public String getOuterCode() {
        return outerCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The expiry time is kept as a raw String; nothing here parses it or checks its format.
     */
    public String getExpireTime() {
        return expireTime;
    }

    /**
     * The flag is a String, so compare it with equals rather than as an int; it is null when never
     * set.
     */
    public String getIsSimulator() {
        return isSimulator;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    /**
     * Setters store values exactly as given, with no null or format checks.
     */
    public void setOuterCode(String outerCode) {
        this.outerCode = outerCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsSimulator(String isSimulator) {
        this.isSimulator = isSimulator;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
