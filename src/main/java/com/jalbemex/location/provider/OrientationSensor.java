/*
 * Turns accelerometer and magnetometer readings into device orientation. One listener receives
 * events from both sensors, stores each raw reading in its data holder, and after every event
 * rebuilds the rotation matrix from the latest reading of each sensor. The azimuth is written to
 * OrientationData in degrees from 0 to 360. start and stop take effect only while both enabled and
 * initialized are true.
 */
package com.jalbemex.location.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.jalbemex.location.entity.AccelerometerData;
import com.jalbemex.location.entity.MagneticData;
import com.jalbemex.location.entity.OrientationData;

public class OrientationSensor {
    private static OrientationSensor instance = null;
    private SensorManager sensorManager = null;
    private Sensor accelerometer = null;
    private Sensor magnetometer = null;
    private boolean enabled = true;
    private boolean initialized;

    /**
     * Latest readings and working buffers shared between events; each event refreshes only the
     * array of its own sensor.
     */
    float[] accelValues = new float[3];
    float[] magValues = new float[3];
    float[] orientation = new float[3];
    float[] rotationMatrix = new float[9];


    private Context context = null;

    long timestamp = 0;

    private OrientationSensor() {
    }

    public static OrientationSensor getInstance() {
        if (instance == null) {
            instance = new OrientationSensor();
        }
        return instance;
    }

    /**
     * The same listener is registered for both sensors, so the type checks route each event to its
     * own array.
     */
    final SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelValues = sensorEvent.values;
                AccelerometerData.getInstance().setValues(sensorEvent.values);
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magValues = sensorEvent.values;
                MagneticData.getInstance().setValues(sensorEvent.values);
            }

            // update SensorMatrix
            SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues);
            SensorManager.getOrientation(rotationMatrix, orientation);
            // getOrientation gives radians from -π to π, and only the azimuth is converted, so
            // pitch and roll stay in radians; an azimuth of -90° becomes 270°.
            orientation[0] = (float) Math.toDegrees(orientation[0]);
            if (orientation[0] < 0) orientation[0] += 360;
            OrientationData.getInstance().setValues(orientation);
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    public void start() {
        if (enabled && initialized) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // SENSOR_DELAY_GAME sets the event rate for both sensors.
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }


    }


    public void stop() {

        if (enabled && initialized) {
            // Each sensor is unregistered on its own, using the references saved by start.
            sensorManager.unregisterListener(sensorListener, accelerometer);
            sensorManager.unregisterListener(sensorListener, magnetometer);
        }

    }


}
