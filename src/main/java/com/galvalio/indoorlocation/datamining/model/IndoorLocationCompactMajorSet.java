/*
 * Forms the middle level of the compact beacon tree, mapping major numbers to minor sets.
 * injectBeacon creates the minor set for an unseen major on demand. getBeaconsCount adds up the
 * leaf counts of every minor set.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.galvalio.indoorlocation.model.Beacon;

import java.util.HashMap;
import java.util.Map;

class IndoorLocationCompactMajorSet extends HashMap<Integer, IndoorLocationCompactMinorSet> {
    int getBeaconsCount() {
        int result = 0;

        for (Map.Entry<Integer, IndoorLocationCompactMinorSet> minorSetEntry : entrySet()) {
            // Counts distinct minors rather than injected beacons: two beacons that share a major
            // and a minor leave a single leaf.
            result += minorSetEntry.getValue().size();
        }

        return result;
    }

    void injectBeacon(Beacon beacon) {
        int major = beacon.major;

        IndoorLocationCompactMinorSet minorSet = get(major);

        if (minorSet == null) {
            minorSet = new IndoorLocationCompactMinorSet();
            put(major, minorSet);
        }

        minorSet.injectBeacon(beacon);
    }
}
