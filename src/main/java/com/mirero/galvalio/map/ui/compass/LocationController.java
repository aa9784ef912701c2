/*
 * Singleton that connects CompassSensor to one OrientationListener. init fetches the sensor with
 * GlobalConfig's context, resume and pause start and stop it, and angle changes are forwarded in
 * radians.
 */
package com.mirero.galvalio.map.ui.compass;

public class LocationController {
    private CompassSensor sensor;
    private static LocationController instance;
    private OrientationListener listener;

    public static LocationController getInstance() {
        if (instance == null) {
            instance = new LocationController();
        }
        return instance;
    }

    /**
     * Must run after GlobalConfig has a context and before setOrientationListener.
     */
    public void init() {
        sensor = CompassSensor.getInstance(GlobalConfig.getContext());
    }

    public void resume() {
        if (sensor != null) {
            sensor.start();
        }
    }

    public void pause() {
        if (sensor != null) {
            sensor.stop();
        }
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.listener = orientationListener;
        // sensor is used here without a null check, so calling this before init throws a
        // NullPointerException. The callback reads the listener field on each event, so a later
        // call replaces the receiver.
        sensor.setOnAngleChangedListener(new CompassSensor.OnAngleChangedListener() {
            @Override
            public void onAngleChanged(float angle) {
                listener.onOrientationChanged(angle);
            }
        });
    }

    public interface OrientationListener {
        void onOrientationChanged(float angle);
    }
}
