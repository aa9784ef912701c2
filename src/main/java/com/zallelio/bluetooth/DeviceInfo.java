/*
 * Holds details of one Bluetooth device, including signal strength, pairing state and free space,
 * as mutable fields with getters and setters. It is Parcelable, so instances can be carried in
 * Intents or Bundles. writeToParcel and the Parcel constructor must handle exactly the same fields
 * in the same order.
 */
package com.zallelio.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {
    /**
     * 剩余电量
     */
    private String dumpEnergy;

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

    /**
     * Fields are declared throughout the class; the order used in writeToParcel, not the
     * declaration order, fixes the parcel layout.
     */
    private String deviceFirmwareVersion;
    private String deviceCosVersion;

    public int getPairType() {
        return pairType;
    }

    public void setPairType(int pairType) {
        this.pairType = pairType;
    }

    /**
     * 配对状态
     */
    private int pairType;

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    /**
     * Se可用空间
     */
    private long freeSpace;
    /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 信号强弱
     */
    private int rssi;

    /**
     * 设备mac
     */
    private String deviceMac;

    /**
     * 模块编号
     */
    private String deviceModel;

    /**
     * Leaves every string null and every number zero until setters run.
     */
    public DeviceInfo() {
    }


    public String getDumpEnergy() {
        return dumpEnergy;
    }

    public void setDumpEnergy(String dumpEnergy) {
        this.dumpEnergy = dumpEnergy;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, the long freeSpace, two
     * version strings, then rssi and pairType. Any mismatch shifts every later field.
     */
    protected DeviceInfo(Parcel in) {
        this.dumpEnergy = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.deviceMac = in.readString();
        this.deviceModel = in.readString();
        // freeSpace sits between strings and must be read with readLong. Reading it as an int
        // would misalign every field after it.
        this.freeSpace = in.readLong();
        this.deviceFirmwareVersion = in.readString();
        this.deviceCosVersion = in.readString();

        // These two ints are written last, so they must stay last here too.
        this.rssi = in.readInt();
        this.pairType = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or the constructor will assign values to the wrong fields.
        dest.writeString(this.dumpEnergy);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceMac);
        dest.writeString(this.deviceModel);
        dest.writeLong(this.freeSpace);
        dest.writeString(this.deviceFirmwareVersion);
        dest.writeString(this.deviceCosVersion);
        dest.writeInt(this.rssi);
        dest.writeInt(this.pairType);
    }

    /**
     * Required by the Parcelable contract; used to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new DeviceInfo[size];
        }
    };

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


    public int getRssi() {
        return rssi;
    }

    /**
     * Unlike the other setters, this returns this so calls can be chained; for example, new
     * DeviceInfo().setRssi(-60).getRssi() gives -60.
     */
    public DeviceInfo setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }
}
