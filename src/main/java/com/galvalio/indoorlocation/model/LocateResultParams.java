/*
 * Public, mutable holder pairing a computed location model with the manager, beacon list, caller
 * id and device id passed alongside it.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.IndoorLocationManager;

import java.util.List;

public class LocateResultParams {

    public IndoorLocationManager beaconDB;

    public IndoorLocationModel locationModel;

    public List<Beacon> beacons;

    public String callerId;

    public String deviceId;

    /**
     * The locInfoModel argument is stored in locationModel.
     */
    public LocateResultParams(IndoorLocationManager beaconDB, IndoorLocationModel locInfoModel, List<Beacon> beacons, String callerId, String deviceId) {
        this.beaconDB = beaconDB;
        this.locationModel = locInfoModel;
        this.beacons = beacons;
        this.callerId = callerId;
        this.deviceId = deviceId;
    }
}
