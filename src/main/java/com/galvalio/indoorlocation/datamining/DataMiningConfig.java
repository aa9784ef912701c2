package com.galvalio.indoorlocation.datamining;

/**
 * Static module settings: enabled gates DataMiningLog output, and bufferSize sets the length of
 * BeaconBuffer's ring.
 */
public class DataMiningConfig {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    private static int bufferSizeFactor = 2;
    /**
     * Fixed when the class initializes as 2 × 10 = 20, so a later change to bufferSizeFactor would
     * not resize it.
     */
    final static int bufferSize = bufferSizeFactor * 10;
}
