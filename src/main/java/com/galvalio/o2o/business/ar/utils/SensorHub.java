package com.galvalio.o2o.business.ar.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The AR page's sensors: the accelerometer and the magnetic field give the device orientation
 * (heading, pitch and roll in degrees), handed to the orientation listener. A device without
 * either sensor is told to the sensor callback.
 */
public class SensorHub implements SensorEventListener {

    public interface SensorCallback {
        void onSensorUnavailable();
    }

    public interface OrientationListener {
        void onOrientationChanged(float azimuth, float pitch, float roll);
    }

    private static final SensorHub INSTANCE = new SensorHub();

    private SensorManager sensorManager;
    private SensorCallback sensorCallback;
    private OrientationListener orientationListener;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public static SensorHub getInstance() {
        return INSTANCE;
    }

    public void setSensorCallback(SensorCallback sensorCallback) {
        this.sensorCallback = sensorCallback;
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void registerSensors(Context context) {
        unregisterSensors();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer == null || magnetic == null) {
            if (sensorCallback != null) {
                sensorCallback.onSensorUnavailable();
            }
            return;
        }
        sensorManager = manager;
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        manager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        hasGravity = false;
        hasGeomagnetic = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        if (hasGravity && hasGeomagnetic && orientationListener != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
            float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            orientationListener.onOrientationChanged(azimuth, (float) Math.toDegrees(orientation[1]),
                    (float) Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
