// Stand-in for the SWIG wrapper of the native beacon positioning core (library "FFFingerprintCore",
// not part of this build). No position can be computed without it: getResult reports the core's
// "no result" code and leaves the out parameters untouched.
package com.galvalio.indoorlocation.swig;

public class D3Location {

    /** Return code of getResult while no position is available. */
    public static final int NO_RESULT = 100;

    private RssiInfoVec lastSignal;
    private float accData;
    private int header;

    public D3Location(int windowSize, String beaconJson, String extra, String plazaId) {
    }

    public void updateBeaconSignal(RssiInfoVec signal) {
        lastSignal = signal;
    }

    public void setAccData(float acc) {
        accData = acc;
    }

    public void setHeader(int heading) {
        header = heading;
    }

    /** Fills x[0], y[0], floor[0] when the native core has a fix; 0 means success. */
    public int getResult(double[] x, double[] y, String[] floor) {
        return NO_RESULT;
    }

    public int getOrgResult(double[] orgX, double[] orgY, float[] orgFloor) {
        return NO_RESULT;
    }

    public void clear() {
        lastSignal = null;
    }

    public void delete() {
        lastSignal = null;
    }
}
