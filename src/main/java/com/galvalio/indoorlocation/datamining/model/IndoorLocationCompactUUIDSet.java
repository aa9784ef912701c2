/*
 * Forms the top of the compact beacon tree, keyed by proximity UUID, then major, then minor, with
 * one leaf per key path. fromBeaconList injects the beacons in list order and creates the
 * intermediate sets on demand, so a later beacon with the same UUID, major and minor overwrites an
 * earlier one. getBeaconsCount adds up the leaves, so UUIDs with 3 and 2 leaves give 5.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.galvalio.indoorlocation.model.Beacon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class IndoorLocationCompactUUIDSet extends HashMap<String, IndoorLocationCompactMajorSet> {
    static IndoorLocationCompactUUIDSet fromBeaconList(List<Beacon> beacons) {
        IndoorLocationCompactUUIDSet UUIDSet = new IndoorLocationCompactUUIDSet();

        // An empty list yields an empty set whose count is 0.
        for (Beacon beacon : beacons) {
            UUIDSet.injectBeacon(beacon);
        }

        return UUIDSet;
    }

    private void injectBeacon(Beacon beacon) {
        String uuid = beacon.proximityUuid;

        IndoorLocationCompactMajorSet majorSet = get(uuid);

        if (majorSet == null) {
            majorSet = new IndoorLocationCompactMajorSet();
            put(uuid, majorSet);
        }

        majorSet.injectBeacon(beacon);
    }

    int getBeaconsCount() {
        int result = 0;

        for (Map.Entry<String, IndoorLocationCompactMajorSet> majorSetEntry : entrySet()) {
            result += majorSetEntry.getValue().getBeaconsCount();
        }

        return result;
    }
}
