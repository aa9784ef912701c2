// Stand-in for the SWIG wrapper of the native indoor positioning core (its native library is not
// part of this build): one beacon signal as handed to the core. It only holds the values.
package com.galvalio.indoorlocation.swig;

public class RssiInfo {

    private String uuid;
    private int major;
    private int minor;
    private int rssi;
    private int txPower;

    public RssiInfo() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }
}
