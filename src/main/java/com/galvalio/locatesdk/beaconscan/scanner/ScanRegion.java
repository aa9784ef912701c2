package com.galvalio.locatesdk.beaconscan.scanner;

import com.galvalio.indoorlocation.model.Beacon;

/**
 * Filter of a BeaconScanner scan: beacons with this proximity UUID (any case).
 */
public class ScanRegion {

    private final String proximityUuid;

    public ScanRegion(String proximityUuid) {
        this.proximityUuid = proximityUuid;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public boolean matches(Beacon beacon) {
        return proximityUuid == null
                || (beacon.getProximityUuid() != null && beacon.getProximityUuid().equalsIgnoreCase(proximityUuid));
    }
}
