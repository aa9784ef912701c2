package com.galvalio.locatesdk.beaconscan.scanner;

import java.util.List;

/**
 * Receives the beacons seen during each report period of a BeaconScanner scan.
 */
public abstract class ScanCallback {

    /** Called on the main thread once per report period, possibly with an empty list. */
    public abstract void onScanResults(List<ScanResult> results);
}
