package com.galvalio.location.map.manager;

import com.galvalio.location.map.model.GalvalioLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener-based front of LocationManager2. One-shot requests are answered once; listeners added
 * with addListener/addLocationListener stay registered and receive every later fix.
 * LocationManager2 keeps its listeners weakly, so the forwarding listener of a pending request is
 * held here until it is answered.
 */
public class LocationManager {

    /**
     * Receives null when no valid location was found. Implementers override one of the methods;
     * the calls are passed on from onLocationResult to onLocationChanged to onLocated.
     */
    public interface LocationListener {
        default void onLocationResult(GalvalioLocation location) {
            onLocationChanged(location);
        }

        default void onLocationChanged(GalvalioLocation location) {
            onLocated(location);
        }

        default void onLocated(GalvalioLocation location) {
        }
    }

    private static LocationManager instance;

    private final List<LocationListener> listeners = new ArrayList<LocationListener>();
    private final List<LocationManager2.LocationListener2> pending = new ArrayList<LocationManager2.LocationListener2>();

    private LocationManager() {
    }

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public GalvalioLocation getLastLocation() {
        return LocationManager2.getInstance().getLastLocation();
    }

    public GalvalioLocation getLocation() {
        return getLastLocation();
    }

    public GalvalioLocation readCachedLocation() {
        return LocationManager2.getInstance().readCachedLocation();
    }

    /**
     * Locates once and answers the listener with the result.
     */
    public void requestLocation(LocationListener listener) {
        if (listener != null) {
            request(listener);
        }
    }

    /**
     * Registers the listener for every later fix and starts locating.
     */
    public void addListener(LocationListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        request(null);
    }

    public void addLocationListener(LocationListener listener) {
        addListener(listener);
    }

    private void request(final LocationListener once) {
        LocationManager2.LocationListener2 forward = new LocationManager2.LocationListener2() {
            @Override
            public void onLocationReceived(GalvalioLocation location) {
                List<LocationListener> targets;
                synchronized (LocationManager.this) {
                    pending.remove(this);
                    targets = new ArrayList<LocationListener>(listeners);
                }
                if (once != null && !targets.contains(once)) {
                    targets.add(once);
                }
                for (LocationListener listener : targets) {
                    listener.onLocationResult(location);
                }
            }
        };
        synchronized (this) {
            pending.add(forward);
        }
        LocationManager2.getInstance().requestLocation(forward);
    }
}
