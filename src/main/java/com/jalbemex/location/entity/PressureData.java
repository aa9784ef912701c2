package com.jalbemex.location.entity;

/**
 * Latest barometric pressure in hPa.
 */
public class PressureData {

    private static PressureData sInstance;

    public static synchronized PressureData getInstance() {
        if (sInstance == null) {
            sInstance = new PressureData();
        }
        return sInstance;
    }

    private float mPressure;

    public synchronized void setPressure(float pressure) {
        mPressure = pressure;
    }

    public synchronized float getPressure() {
        return mPressure;
    }
}
