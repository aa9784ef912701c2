/*
 * Public, mutable holder passing one locate request along: a manager in beaconDB, an error value
 * in folder, the scanned beacons, and caller and device ids.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationManager;

import java.util.List;

public class LocateRequestParams {

    public IndoorLocationManager beaconDB;
    public List<Beacon> beacons;
    public IndoorLocationError folder;
    public String callerId;
    public String deviceId;

    /**
     * The constructor takes folder before beacons, unlike the field order.
     */
    public LocateRequestParams(IndoorLocationManager beaconDB, IndoorLocationError folder, List<Beacon> beacons, String callerId, String deviceId) {
        this.beaconDB = beaconDB;
        this.folder = folder;
        this.beacons = beacons;
        this.callerId = callerId;
        this.deviceId = deviceId;
    }
}
