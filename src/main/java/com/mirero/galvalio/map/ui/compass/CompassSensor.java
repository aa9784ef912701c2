/*
 * Turns device sensor readings into a compass heading in radians and reports it to one
 * OnAngleChangedListener. start picks a path by SDK level: above 21 it registers one listener for
 * the magnetometer and accelerometer and computes azimuth from both; otherwise it reads the
 * orientation sensor directly. Both paths share lastDegrees and the registered flag, and they
 * notify only when the heading moves 5 degrees or more from the previous reading. The singleton's
 * static context is replaced on each getInstance call, and that context supplies the SensorManager
 * for every register and unregister.
 */
package com.mirero.galvalio.map.ui.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

public class CompassSensor {
    /**
     * Static, so every getInstance call overwrites it and all later sensor calls use the most
     * recent context.
     */
    private static Context context;
    private static CompassSensor instance;
    private OnAngleChangedListener listener;
    protected float angle;
    protected int sdkVersion = Build.VERSION.SDK_INT;
    private double lastDegrees = 0;
    /**
     * Shared by the legacy and fused paths. It stops a second register call from adding a listener
     * twice, and stops an unregister from running when nothing is registered.
     */
    private boolean registered = false;
    float pi = 3.1415925F;

    private float[] rotationMatrix;
    private float[] orientationAngles;
    private float[] accelValues;
    private float[] magneticValues;
    private FusedSensorListener fusedListener;
    private Sensor magneticSensor;
    private Sensor accelSensor;

    public static CompassSensor getInstance(Context ctx) {
        if (instance == null) {
            instance = new CompassSensor();
        }
        context = ctx;
        return instance;
    }

    /**
     * Registers with the orientation sensor type at UI rate; each event's values[0] is taken as
     * the heading in degrees.
     */
    public void registerLegacy() {
        if (!registered) {
            registered = true;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor magnometer = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(legacyListener, magnometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Creates the listener, the two sensors and the working arrays. resumeFused later reuses them,
     * which is why it requires fusedListener to be non-null.
     */
    public void registerFused() {
        if (!registered) {
            registered = true;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            fusedListener = new FusedSensorListener();
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            orientationAngles = new float[3];
            accelValues = new float[3];
            rotationMatrix = new float[9];
            magneticValues = new float[3];

            sensorManager.registerListener(fusedListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(fusedListener, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterLegacy() {
        if (registered) {
            registered = false;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(legacyListener);
        }
    }

    /**
     * Does nothing until registerFused has run at least once, because it needs the listener and
     * sensors created there.
     */
    public void resumeFused() {
        if (!registered && fusedListener != null) {
            registered = true;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(fusedListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(fusedListener, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void pauseFused() {
        if (registered) {
            registered = false;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(fusedListener);
        }
    }

    private class FusedSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null) {
                return;
            }

            // receiving data from our magnetic sensor
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values;
            }

            // receiving data from our accelerometer sensor
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelValues = event.values;

                // looks good, so let's compute orientation
                computeOrientation();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // nothing to do here
        }
    }

    /**
     * Derives azimuth from the rotation matrix built from the latest accelerometer and
     * magnetometer values, shifts negative results into 0..360, and converts to radians before
     * notifying. For example, -90 degrees becomes 270 and then about 4.712 radians. Pitch and roll
     * are computed but not passed on.
     */
    public void computeOrientation() {
        // compute rotation matrix
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magneticValues);

        // init orientation with rotation values
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // azimuth
        double azimuthRad = orientationAngles[0];
        double azimuthDeg = Math.toDegrees(azimuthRad);
        if (azimuthDeg < 0) {
            azimuthDeg += 360;
        }

        // pitch
        double pitchRad = orientationAngles[1];
        double pitchDeg = Math.toDegrees(pitchRad);

        // roll
        double rollRad = orientationAngles[2];
        double rollDeg = Math.toDegrees(rollRad);

        // Differences under 5 degrees update lastDegrees without notifying, so a slow drift in
        // small steps never notifies. The check has no wraparound, so going from 358 to 2 counts
        // as 356 degrees and notifies.
        if (Math.abs(lastDegrees - azimuthDeg) < 5) {
            lastDegrees = azimuthDeg;
        } else {
            lastDegrees = azimuthDeg;
            angle = (Float.valueOf("" + azimuthDeg) * 2 * pi) / 360;
            if (listener != null) {
                listener.onAngleChanged(angle);
            }
        }
    }


    private SensorEventListener legacyListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent != null) {
                // Applies the same 5-degree rule as computeOrientation. For example, 10 then 13
                // stays silent, while 10 then 20 sends 20*2*pi/360, about 0.349.
                float degrees = sensorEvent.values[0];
                if (Math.abs(lastDegrees - degrees) < 5) {
                    lastDegrees = degrees;
                } else {
                    lastDegrees = degrees;
                    angle = 2 * degrees * pi / 360;
                    if (listener != null) {
                        listener.onAngleChanged(angle);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };


    /**
     * Uses the fused path on API 22 and above and the legacy path on 21 and below. stop uses the
     * same test, so each session is closed on the path that started it.
     */
    public void start() {
        if (sdkVersion > 21) {
            registerFused();
        } else {
            registerLegacy();
        }
    }

    /**
     * On the fused path, the resume/pause pair leaves the listener unregistered and registered
     * false, whether or not it was registered before.
     */
    public void stop() {
        if (sdkVersion > 21) {
            resumeFused();
            pauseFused();
        } else {
            unregisterLegacy();
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns notifications off, because both paths
     * check for it.
     */
    public void setOnAngleChangedListener(OnAngleChangedListener listener) {
        this.listener = listener;
    }

    public interface OnAngleChangedListener {
        void onAngleChanged(float angle);
    }
}
