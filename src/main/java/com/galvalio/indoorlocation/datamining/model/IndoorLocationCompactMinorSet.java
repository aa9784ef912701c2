/*
 * Forms the bottom level of the compact beacon tree, mapping each minor number to a leaf node.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.galvalio.indoorlocation.model.Beacon;

import java.util.HashMap;

class IndoorLocationCompactMinorSet extends HashMap<Integer, IndoorLocationCompactLeafNode> {
    public void injectBeacon(Beacon beacon) {
        int minor = beacon.minor;
        IndoorLocationCompactLeafNode leaf = IndoorLocationCompactLeafNode.fromBeacon(beacon);

        // put replaces any leaf already stored for this minor, so the most recently injected
        // beacon wins.
        put(minor, leaf);
    }
}
