/*
 * Middle level of a compact scan snapshot: it maps a major number to a set keyed by minor.
 * injectBeacon creates each minor set the first time its major is seen.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;

@KeepFields
 class IndoorLocationCompactMajorSet extends HashMap<Integer, IndoorLocationCompactMinorSet> {

    /**
     * Adds up the minor entries, which gives the number of distinct major and minor pairs under
     * one UUID.
     */
    int getBeaconsCount() {
        int ret = 0;
        for (Entry<Integer, IndoorLocationCompactMinorSet> entry : this.entrySet()) {
            ret += entry.getValue().size();
        }
        return ret;
    }

    /**
     * Worked example: a beacon with major 2 creates an empty set under key 2 if none exists, then
     * adds its minor there.
     */
    void injectBeacon(Beacon beacon) {
        int major = beacon.getMajor();
        IndoorLocationCompactMinorSet minorSet = get(major);
        if (minorSet == null) {
            minorSet = new IndoorLocationCompactMinorSet();
            put(major, minorSet);
        }
        minorSet.injectBeacon(beacon);
    }

}
