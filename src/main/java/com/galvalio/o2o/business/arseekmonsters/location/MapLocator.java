/*
 * Supplies outdoor positions from LocationManager2. start marks the locator running and requests a
 * fix. getLocation returns the last fix and, while running, asks for a new one at most every two
 * seconds, so callers that poll it keep the position fresh. One lazily created callback stores
 * each fix into a single VincentyMetric.
 */
package com.galvalio.o2o.business.arseekmonsters.location;

import android.content.Context;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.map.metric.VincentyMetric;

/**
 * 室外定位
 */
public class MapLocator extends LocationProvider {

    /**
     * Updated in place after the first fix, so a Metric returned earlier also reflects later
     * fixes.
     */
    private VincentyMetric lastLocation;
    private LocationManager2.LocationListener2 locationCallback;
    private boolean running;
    /**
     * Starts at 0 and start does not set it, so the first getLocation after start also issues a
     * request.
     */
    private long lastRequestTime;

    @Override
    public void start(Context context) {
        running = true;
        requestLocation();
    }

    @Override
    public void stop() {
        // Only stops getLocation from issuing further requests; a request already made can still
        // update lastLocation.
        running = false;
    }

    @Override
    public Metric getLocation() {
        // Math.abs also triggers a request if the clock moved backward by more than two seconds.
        if (running && Math.abs(System.currentTimeMillis() - lastRequestTime) > 2000) {
            lastRequestTime = System.currentTimeMillis();
            requestLocation();
        }
        return lastLocation;
    }

    @Override
    public String getFloor() {
        return null;
    }

    private void requestLocation() {
        if (locationCallback == null) {
            locationCallback = new LocationManager2.LocationListener2() {
                @Override
                public void onLocationChanged(GalvalioLocation location) {
                    if (location != null) {
                        if (lastLocation == null) {
                            lastLocation = new VincentyMetric(location.getLatitude(), location.getLongitude());
                        } else {
                            lastLocation.setLatitude(location.getLatitude());
                            lastLocation.setLongitude(location.getLongitude());
                        }
                    } else {
                        // A null fix keeps the last position (a fixed fallback coordinate before the
                        // first fix) and is reported to the error listener.
                        if (lastLocation == null) {
                            lastLocation = new VincentyMetric(39.9708016557, 116.4362026518);
                        }
                        if (listener != null) {
                            listener.onError("");
                        }
                    }
                }
            };
        }
        LocationManager2.getInstance().requestLocation(locationCallback);
    }
}
