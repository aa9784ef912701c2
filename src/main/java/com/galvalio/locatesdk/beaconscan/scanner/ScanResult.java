package com.galvalio.locatesdk.beaconscan.scanner;

import com.galvalio.indoorlocation.model.Beacon;

/**
 * One beacon sighting: the parsed beacon and when it was seen.
 */
public class ScanResult {

    private final Beacon beacon;
    private final long timestampMillis;

    public ScanResult(Beacon beacon, long timestampMillis) {
        this.beacon = beacon;
        this.timestampMillis = timestampMillis;
    }

    public Beacon getBeacon() {
        return beacon;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
