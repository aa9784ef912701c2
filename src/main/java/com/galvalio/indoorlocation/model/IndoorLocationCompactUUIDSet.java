/*
 * Builds a compact nested snapshot of a scan, UUID to major to minor to BeaconSignal, from a list
 * of beacons. Repeated identities collapse to the last one in the list, and getBeaconsCount
 * returns the number of distinct identities.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;
import java.util.List;

@KeepFields
 class IndoorLocationCompactUUIDSet extends HashMap<String, IndoorLocationCompactMajorSet> {

    /**
     * Worked example: (U,1,1,rssi -70), (U,1,1,rssi -60), (U,2,5,rssi -80) give {U: {1: {1: signal
     * of -60}, 2: {5: signal}}}, and the count is 2. An empty list gives an empty set with count
     * 0.
     */
    static IndoorLocationCompactUUIDSet fromBeaconList(List<Beacon> beacons) {
        IndoorLocationCompactUUIDSet ret = new IndoorLocationCompactUUIDSet();
        for (Beacon beacon : beacons) {
            ret.injectBeacon(beacon);
        }
        return ret;
    }

    private void injectBeacon(Beacon beacon) {
        // The UUID is used exactly as stored in the Beacon, with no change of case, unlike
        // BeaconUUIDMap.isHit.
        String proximityUUID = beacon.getProximityUuid();
        IndoorLocationCompactMajorSet majorSet = get(proximityUUID);
        if (majorSet == null) {
            majorSet = new IndoorLocationCompactMajorSet();
            put(proximityUUID, majorSet);
        }
        majorSet.injectBeacon(beacon);
    }

    int getBeaconsCount() {
        int ret = 0;
        for (Entry<String, IndoorLocationCompactMajorSet> entry : this.entrySet()) {
            ret += entry.getValue().getBeaconsCount();
        }
        return ret;
    }

}
