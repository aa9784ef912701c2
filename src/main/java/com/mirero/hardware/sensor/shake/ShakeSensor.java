package com.mirero.hardware.sensor.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects shakes of the phone with the accelerometer. One listener is registered at a time;
 * resume and pause follow the page's lifecycle and release drops the listener.
 */
public class ShakeSensor {

    public interface ShakeListener {
        void onShake();
    }

    /** Acceleration beyond gravity (m/s²) that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 2.2f * SensorManager.GRAVITY_EARTH - SensorManager.GRAVITY_EARTH;
    /** Shakes closer together than this (ms) are reported once. */
    private static final long MIN_SHAKE_INTERVAL = 1000;

    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    private static ShakeListener shakeListener;
    private static boolean listening;
    private static long lastShakeTime;

    private static final SensorEventListener SENSOR_LISTENER = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            if (acceleration < SHAKE_THRESHOLD) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastShakeTime < MIN_SHAKE_INTERVAL) {
                return;
            }
            lastShakeTime = now;
            ShakeListener listener = shakeListener;
            if (listener != null) {
                listener.onShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Sets the listener, replacing an earlier one, and starts listening.
     */
    public static synchronized void register(Context context, ShakeListener listener) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        shakeListener = listener;
        resume();
    }

    public static synchronized void resume() {
        if (!listening && sensorManager != null && accelerometer != null && shakeListener != null) {
            listening = sensorManager.registerListener(SENSOR_LISTENER, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public static synchronized void pause() {
        if (listening && sensorManager != null) {
            sensorManager.unregisterListener(SENSOR_LISTENER);
        }
        listening = false;
    }

    public static synchronized void release() {
        pause();
        shakeListener = null;
    }
}
