/*
 * Leaf level of the compact snapshot, mapping a minor number to a BeaconSignal built from the
 * beacon. put replaces any earlier signal for the same minor, so the last reading wins.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;

@KeepFields
 class IndoorLocationCompactMinorSet extends HashMap<Integer, BeaconSignal> {

    public void injectBeacon(Beacon beacon) {
        put(beacon.getMinor(), BeaconSignal.fromBeacon(beacon));
    }

}
