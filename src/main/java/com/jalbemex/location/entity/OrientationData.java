package com.jalbemex.location.entity;

/**
 * Latest device orientation: azimuth in degrees [0, 360), pitch and roll in radians.
 */
public class OrientationData {

    private static OrientationData sInstance;

    public static synchronized OrientationData getInstance() {
        if (sInstance == null) {
            sInstance = new OrientationData();
        }
        return sInstance;
    }

    private float[] mValues = new float[3];

    public synchronized void setValues(float[] values) {
        mValues = values.clone();
    }

    public synchronized float[] getValues() {
        return mValues.clone();
    }

    public synchronized float getAzimuth() {
        return mValues[0];
    }
}
