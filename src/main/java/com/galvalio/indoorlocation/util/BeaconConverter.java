package com.galvalio.indoorlocation.util;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.swig.RssiInfo;

/**
 * Turns scanned beacons into the signal records the positioning core takes.
 */
public class BeaconConverter {

    private BeaconConverter() {
    }

    public static RssiInfo toRssiInfo(Beacon beacon) {
        RssiInfo info = new RssiInfo();
        // The core keys beacons by upper-case UUID, major and minor.
        info.setUuid(beacon.proximityUuid == null ? null : beacon.proximityUuid.toUpperCase());
        info.setMajor(beacon.major);
        info.setMinor(beacon.minor);
        info.setRssi(beacon.rssi);
        info.setTxPower(beacon.txPower);
        return info;
    }
}
