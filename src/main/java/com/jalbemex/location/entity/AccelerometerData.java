package com.jalbemex.location.entity;

/**
 * Latest accelerometer reading (m/s^2 on x, y, z).
 */
public class AccelerometerData {

    private static AccelerometerData sInstance;

    public static synchronized AccelerometerData getInstance() {
        if (sInstance == null) {
            sInstance = new AccelerometerData();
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
