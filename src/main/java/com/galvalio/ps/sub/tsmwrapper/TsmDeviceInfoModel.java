/*
 * Serializable copy of the Bluetooth SDK's DeviceInfo, used in the app's model layer and in
 * callbacks. The two static converters copy the same ten fields in each direction and return null
 * for null input. Equality and the hash code depend only on deviceMac, so two models with the same
 * MAC count as one in sets and maps even when rssi or other fields differ.
 */
package com.galvalio.ps.sub.tsmwrapper;

import com.zallelio.bluetooth.DeviceInfo;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class TsmDeviceInfoModel implements BaseModel, Serializable {
    private String deviceId;
    private String deviceName;
    private String deviceFirmwareVersion;
    private String deviceCosVersion;
    private String deviceMac;
    private String deviceModel;
    private String dumpEnergy;
    private long freeSpace;
    private int pairType;
    private int rssi;

    /**
     * Returns null for null input; otherwise each DeviceInfo field is copied one to one into a new
     * model.
     */
    public static TsmDeviceInfoModel fromDeviceInfo(DeviceInfo deviceInfo) {
        TsmDeviceInfoModel model = deviceInfo == null ? null : new TsmDeviceInfoModel();
        if (deviceInfo != null && model != null) {
            model.setDeviceCosVersion(deviceInfo.getDeviceCosVersion());
            model.setDeviceId(deviceInfo.getDeviceId());
            model.setDeviceFirmwareVersion(deviceInfo.getDeviceFirmwareVersion());
            model.setDeviceMac(deviceInfo.getDeviceMac());
            model.setDeviceModel(deviceInfo.getDeviceModel());
            model.setDeviceName(deviceInfo.getDeviceName());
            model.setDumpEnergy(deviceInfo.getDumpEnergy());
            model.setFreeSpace(deviceInfo.getFreeSpace());
            model.setPairType(deviceInfo.getPairType());
            model.setRssi(deviceInfo.getRssi());
        }
        return model;
    }

    /**
     * Mirror of fromDeviceInfo: null gives null, and otherwise every model field is set on a new
     * DeviceInfo.
     */
    public static DeviceInfo convertToDeviceInfo(TsmDeviceInfoModel model) {
        DeviceInfo deviceInfo = model == null ? null : new DeviceInfo();
        if (model != null && deviceInfo != null) {
            deviceInfo.setDeviceCosVersion(model.getDeviceCosVersion());
            deviceInfo.setDeviceId(model.getDeviceId());
            deviceInfo.setDeviceFirmwareVersion(model.getDeviceFirmwareVersion());
            deviceInfo.setDeviceMac(model.getDeviceMac());
            deviceInfo.setDeviceModel(model.getDeviceModel());
            deviceInfo.setDeviceName(model.getDeviceName());
            deviceInfo.setDumpEnergy(model.getDumpEnergy());
            deviceInfo.setFreeSpace(model.getFreeSpace());
            deviceInfo.setPairType(model.getPairType());
            deviceInfo.setRssi(model.getRssi());
        }
        return deviceInfo;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public String getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public void setDeviceFirmwareVersion(String deviceFirmwareVersion) {
        this.deviceFirmwareVersion = deviceFirmwareVersion;
    }

    public String getDeviceCosVersion() {
        return deviceCosVersion;
    }

    public void setDeviceCosVersion(String deviceCosVersion) {
        this.deviceCosVersion = deviceCosVersion;
    }

    public String getDumpEnergy() {
        return dumpEnergy;
    }

    public void setDumpEnergy(String dumpEnergy) {
        this.dumpEnergy = dumpEnergy;
    }

    public int getPairType() {
        return pairType;
    }

    public void setPairType(int pairType) {
        this.pairType = pairType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int describeContents() {
        return 0;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Unlike the other setters, it returns this so calls can be chained.
     */
    public TsmDeviceInfoModel setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    @Override
    public boolean equals(Object object){
        // A null argument or one of another type is never equal. Otherwise only the MAC addresses
        // are compared, and two null MACs count as equal.
        if(!(object instanceof TsmDeviceInfoModel)){
            return false;
        }

        TsmDeviceInfoModel device=(TsmDeviceInfoModel) object;
        return this.deviceMac == null ? device.getDeviceMac() == null
                : this.deviceMac.equals(device.getDeviceMac());
    }

    @Override
    public int hashCode() {
        // Hashes the MAC alone, so models that equals treats as the same share a hash. A null MAC
        // hashes to 0.
        return deviceMac == null ? 0 : deviceMac.hashCode();
    }
}
