/*
 * Holds one beacon's rssi, txPower and mac as an immutable leaf of the compact beacon tree, copied
 * from a Beacon by fromBeacon. IndoorLocationCompactMinorSet keys these leaves by minor. txPower
 * is a boxed Integer and may be null.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.galvalio.indoorlocation.model.Beacon;

/**
 * 指纹采样信号信息model
 */
class IndoorLocationCompactLeafNode {
    private final int rssi;

    private final Integer txPower;

    private final String mac;

    IndoorLocationCompactLeafNode(int rssi, Integer txPower, String mac) {
        this.rssi = rssi;
        this.txPower = txPower;
        this.mac = mac;
    }

    static IndoorLocationCompactLeafNode fromBeacon(Beacon beacon) {
        return new IndoorLocationCompactLeafNode(beacon.rssi, beacon.txPower, beacon.mac);
    }
}
