/*
 * Reads the barometer and stores the first value of each reading in PressureData. startSensor
 * registers a listener only when the enabled flag is set and the device reports a pressure sensor,
 * and it returns whether it did. stop removes that listener once a manager has been kept.
 */
package com.jalbemex.location.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.jalbemex.location.entity.PressureData;

import java.util.List;

public class PressureSensor {
    private static PressureSensor instance = null;
    private Context context = null;
    private SensorManager sensorManager;
    private boolean enabled = false;

    private PressureSensor() {
    }

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized PressureSensor getInstance() {
        if (instance == null) {
            instance = new PressureSensor();
        }
        return instance;
    }

    /**
     * sensorManager is assigned only when startSensor registers, so calling stop before a
     * successful start does nothing.
     */
    public void stop() {
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Returns false without registering when disabled or when no barometer is found.
     */
    public boolean startSensor() {
        boolean pressureSensor = hasPressureSensor();
        if (pressureSensor) {
            sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(
                    getSensorType()), SensorManager.SENSOR_DELAY_NORMAL);
        }
        return pressureSensor;
    }

    public int getSensorType() {
        return Sensor.TYPE_PRESSURE;
    }


    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == getSensorType()) {
                // For a pressure sensor, values[0] is atmospheric pressure in hPa.
                PressureData.getInstance().setPressure(event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * The sensor list is fetched even when disabled. When enabled, any sensor of the pressure type
     * makes the result true.
     */
    private boolean hasPressureSensor() {
        //检查气压传感器
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> allSensors = manager.getSensorList(Sensor.TYPE_ALL);
        boolean hasPressureSensor = false;
        // enabled starts as false, so while it is unchanged the method returns false.
        if (enabled) {
            for (int i = 0; i < allSensors.size(); i++) {//遍历传感器数组
                Sensor s = allSensors.get(i);
                if (getSensorType() == s.getType()) {
                    hasPressureSensor = true;
                }
            }
            return hasPressureSensor;
        } else {
            return false;
        }
    }

}
