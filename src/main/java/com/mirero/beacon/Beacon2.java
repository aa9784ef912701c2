package com.mirero.beacon;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

/**
 * One iBeacon reading: identity (uuid, major, minor) plus the signal it was seen with.
 */
public class Beacon2 {
    private final String proximityUuid;
    private final int major;
    private final int minor;
    private final String name;
    private final String macAddress;
    private final int txPower;
    private final int rssi;
    private final double accuracy;

    public Beacon2(Beacon beacon) {
        this.proximityUuid = beacon.proximityUuid;
        this.major = beacon.major;
        this.minor = beacon.minor;
        this.name = beacon.name;
        this.macAddress = beacon.mac;
        this.txPower = beacon.txPower;
        this.rssi = beacon.rssi;
        this.accuracy = BeaconParser.estimateDistance(beacon);
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getTxPower() {
        return txPower;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Estimated distance in meters; -1 when it cannot be estimated.
     */
    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Key of the beacon's identity, the same for every reading of one beacon.
     */
    public String getKey() {
        return proximityUuid + "_" + major + "_" + minor;
    }
}
