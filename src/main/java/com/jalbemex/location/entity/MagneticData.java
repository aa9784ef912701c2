package com.jalbemex.location.entity;

/**
 * Latest magnetic field reading (uT on x, y, z).
 */
public class MagneticData {

    private static MagneticData sInstance;

    public static synchronized MagneticData getInstance() {
        if (sInstance == null) {
            sInstance = new MagneticData();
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
}
