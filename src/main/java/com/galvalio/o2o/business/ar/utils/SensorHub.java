package com.galvalio.o2o.business.ar.utils;

import android.content.Context;

import com.mirero.app.wanhui.augmented_reality.OrientationDetector;

/**
 * The AR page's sensors: the orientation detector's heading, pitch and roll (in degrees) go to the
 * orientation listener. A device without the detector's sensors is told to the sensor callback.
 */
public class SensorHub {

    public interface SensorCallback {
        void onSensorUnavailable();
    }

    public interface OrientationListener extends OrientationDetector.OrientationListener {
    }

    private static final SensorHub INSTANCE = new SensorHub();

    private OrientationDetector detector;
    private SensorCallback sensorCallback;
    private OrientationListener orientationListener;

    public static SensorHub getInstance() {
        return INSTANCE;
    }

    public void setSensorCallback(SensorCallback sensorCallback) {
        this.sensorCallback = sensorCallback;
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
        if (detector != null) {
            detector.setOrientationListener(orientationListener);
        }
    }

    public void registerSensors(Context context) {
        unregisterSensors();
        OrientationDetector orientationDetector = new OrientationDetector(context);
        if (!orientationDetector.start()) {
            if (sensorCallback != null) {
                sensorCallback.onSensorUnavailable();
            }
            return;
        }
        detector = orientationDetector;
        detector.setOrientationListener(orientationListener);
    }

    public void unregisterSensors() {
        if (detector != null) {
            detector.stop();
            detector.setOrientationListener(null);
            detector = null;
        }
    }
}
