package com.dalvonor.kuaiqian.framework.utils.device;

/**
 * Identifiers of the device: id, IMEI, IMSI and local IP address.
 */
public class SimpleDeviceInfo {

    private String deviceId = "";
    private String imei = "";
    private String imsi = "";
    private String ipAddress = "";

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei == null ? "" : imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi == null ? "" : imsi;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress == null ? "" : ipAddress;
    }
}
