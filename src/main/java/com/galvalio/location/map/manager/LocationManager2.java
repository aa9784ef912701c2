/*
 * Singleton that keeps the last known position and answers one-shot location requests from either
 * the Baidu location SDK or the platform GPS. A request queues a listener on a Baidu or GPS list,
 * both guarded by the instance lock, then installs a callback on the matching locator and starts
 * it. When a fix arrives, the locator is stopped, a valid fix becomes lastLocation, and every
 * listener queued on that list is answered and removed. Only Baidu fixes are written to AppPrefs
 * as JSON. getLastLocation reads that JSON back when nothing is held in memory.
 */
package com.galvalio.location.map.manager;

import android.location.Location;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.map.locate.BaiduLocator;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.locate.GpsLocator;
import com.galvalio.location.map.model.GalvalioLocation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Vector;

/**
 * 定位接口，用于获取当前位置
 */
@NBSInstrumented
public class LocationManager2 {

    /**
     * Receives null instead of a location when the fix has invalid coordinates. Implementers
     * override one of the methods; the call is passed on from onLocationReceived to
     * onLocationChanged, onLocated and onLocation.
     */
    public interface LocationListener2 {
        default void onLocationReceived(GalvalioLocation location) {
            onLocationChanged(location);
        }

        default void onLocationChanged(GalvalioLocation location) {
            onLocated(location);
        }

        default void onLocated(GalvalioLocation location) {
            onLocation(location);
        }

        default void onLocation(GalvalioLocation location) {
        }
    }

    /**
     * Older name of LocationListener2, taken wherever a LocationListener2 is.
     */
    public interface LocationListener extends LocationListener2 {
    }

    /**
     * Holds a listener passed without a WeakReference strongly until it is answered, since such
     * listeners are often created inline and referenced nowhere else.
     */
    private static class HeldReference extends WeakReference<LocationListener2> {
        /**
         * The strong field keeps the listener reachable even though the superclass reference is
         * weak. get() returns it, so removeFrom matches it by identity just like a weak entry.
         */
        private final LocationListener2 listener;

        HeldReference(LocationListener2 listener) {
            super(listener);
            this.listener = listener;
        }

        @Override
        public LocationListener2 get() {
            return listener;
        }
    }
  
    /**
     * Listeners passed in a WeakReference are held weakly; plain listeners are wrapped in a
     * HeldReference and held until answered. Each list is emptied after one notification.
     */
    private Vector<WeakReference<LocationListener2>> baiduListeners = new Vector<WeakReference<LocationListener2>>();
    private Vector<WeakReference<LocationListener2>> gpsListeners = new Vector<WeakReference<LocationListener2>>();
    /**
     * Null until a valid fix arrives or the saved copy is loaded.
     */
    private GalvalioLocation lastLocation;
    private BaiduLocator baiduLocator;
    private GpsLocator gpsLocator;

    /**
     * Private, so getInstance is the only way in. Both locators live as long as the singleton.
     */
    private LocationManager2() {
        baiduLocator = new BaiduLocator();
        gpsLocator = new GpsLocator();
    }
    
    private static LocationManager2 instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    /**
     * Falls back to the copy saved in AppPrefs only when nothing is in memory. Still returns null
     * if no valid copy was saved.
     */
    public GalvalioLocation getLastLocation() {
        if (lastLocation == null) {
            loadSavedLocation();
        }
        return lastLocation;
    }
    
    /**
     * Same as getLastLocation.
     */
    public GalvalioLocation getLocation() {
        return getLastLocation();
    }

    /**
     * Queues the listener for the next Baidu fix; see addBaiduListener(WeakReference).
     */
    public void addBaiduListener(LocationListener2 listener) {
        addBaiduListener(listener == null ? null : new HeldReference(listener));
    }

    /**
     * Queues the listener for the next GPS fix, or the next Baidu fix without GPS; see
     * addGpsListener(WeakReference).
     */
    public void addGpsListener(LocationListener2 listener) {
        addGpsListener(listener == null ? null : new HeldReference(listener));
    }

    /**
     * Same as requestLocation: the listener is answered once, by the next fix.
     */
    public void addListener(LocationListener2 listener) {
        requestLocation(listener);
    }

    /**
     * Same as requestLocation: the listener is answered once, by the next fix.
     */
    public void startOnce(LocationListener2 listener) {
        requestLocation(listener);
    }

    /**
     * Takes a still-queued listener off both the GPS and the Baidu list, so it is not answered.
     */
    public void removeListener(LocationListener2 listener) {
        if (listener == null) {
            return;
        }
        // Both lists are scanned because, depending on GPS state, the listener may have been
        // queued on either one.
        synchronized (this) {
            removeFrom(gpsListeners, listener);
            removeFrom(baiduListeners, listener);
        }
    }

    public void removeLocationListener(LocationListener2 listener) {
        removeListener(listener);
    }

    /**
     * Same as removeListener: addGpsListener queues on the Baidu list when GPS is off.
     */
    public void removeGpsListener(LocationListener2 listener) {
        removeListener(listener);
    }

    /**
     * Compares each entry's target by identity and removes every match. Entries whose weak target
     * is gone stay until the next notification drops them.
     */
    private static void removeFrom(Vector<WeakReference<LocationListener2>> list, LocationListener2 listener) {
        if (list == null) {
            return;
        }
        Iterator<WeakReference<LocationListener2>> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference<LocationListener2> item = iterator.next();
            if (item != null && item.get() == listener) {
                iterator.remove();
            }
        }
    }

    /**
     * A null reference can be queued here, for example from addGpsListener without GPS; the notify
     * loops skip null entries. Each call replaces the locator callback and restarts the locator,
     * and the one fix that follows answers every listener queued so far.
     */
    public void addBaiduListener(WeakReference<LocationListener2> listener) {
        synchronized (this) {
            if (baiduListeners != null) {
                baiduListeners.add(listener);
            }
        }
        baiduLocator.setCallback(new BaiduLocator.Callback() {
            
            @Override
            public void onLocationReceived(BDLocation location) {
                // Stopping first makes the request one-shot; a later add restarts the locator.
                baiduLocator.stop();
                // Only a fix with valid coordinates replaces lastLocation and is persisted. An
                // invalid fix still reaches listeners, as null.
                if (location != null 
                		&& CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
                    lastLocation = new GalvalioLocation();
                    lastLocation.setLatitude(location.getLatitude());
                    lastLocation.setLongitude(location.getLongitude());
                    lastLocation.setCity(location.getCity());
                    lastLocation.setTimestamp(System.currentTimeMillis());
                    lastLocation.setBdLocation(location);
                    saveLocation(lastLocation);
                }
                // A missing fix answers everyone with null. A present fix goes through
                // notifyBaiduListeners, which itself sends null for invalid coordinates.
                if (location == null) {
                    notifyBaiduListenersOfNull();
                } else {
                    notifyBaiduListeners(location.getLatitude(), location.getLongitude(), location.getCity());
                }
            }
        });
        baiduLocator.start();
    }

    private void notifyBaiduListenersOfNull() {
        synchronized (this) {
            if (baiduListeners != null) {
                for (WeakReference<LocationListener2> item : baiduListeners) {
                    LocationListener2 listener = item == null ? null : item.get();
                    if (listener != null) {
                        listener.onLocationReceived(null);
                    }
                }
                // Clearing also drops null entries and cleared weak references, so nothing stale
                // waits for the next fix.
                baiduListeners.clear();
            }
        }
    }
    
    /**
     * 百度定位的状态变更
     */
    private void notifyBaiduListeners(double x, double y, String city) {
        synchronized (this) {
            if (!CollectionUtils.isEmpty(baiduListeners)) {
                Iterator<WeakReference<LocationListener2>> iterator = baiduListeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference<LocationListener2> item = iterator.next();
                    if (item != null) {
                        LocationListener2 listener = item.get();
                        if (listener != null) {
                            if (CoordinateUtils.isValidCoordinate(x, y)) {
                                GalvalioLocation location = new GalvalioLocation();
                                location.setLatitude(x);
                                location.setLongitude(y);
                                location.setCity(city);
                                location.setTimestamp(System.currentTimeMillis());
                                listener.onLocationReceived(location);
                            } else {
                                listener.onLocationReceived(null);
                            }
                        }
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 将Location转变成百度的BDLocation格式
     */
    private BDLocation toBaiduLocation(Location loc) {
        BDLocation result = new BDLocation();
        if (loc != null) {
            CoordinateConverter converter  = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(loc.getLatitude(), loc.getLongitude()));
            LatLng desLatLng = converter.convert();
            result.setLongitude(desLatLng.longitude);
            result.setLatitude(desLatLng.latitude);
        }

        return result;
    }
    
    /**
     * With GPS on and a non-null listener, the request waits for a GPS fix. Otherwise it goes to
     * addBaiduListener unchanged, null included.
     */
    public void addGpsListener(WeakReference<LocationListener2> listener) {
        if (gpsLocator.isGpsEnabled() && listener != null) {
            synchronized (this) {
                if (gpsListeners != null) {
                    gpsListeners.add(listener);
                }
            }
            // As on the Baidu side, each call replaces the callback, and the next fix answers all
            // queued GPS listeners.
            gpsLocator.setCallback(new GpsLocator.Callback() {
                
                @Override
                public void onLocationReceived(Location location) {
                    gpsLocator.stopLocating();
                    BDLocation bLocation = null;
                    // Any failure during conversion is caught and leaves bLocation null, which the
                    // next check treats as no fix.
                    try {
                        bLocation = toBaiduLocation(location);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Listeners are answered only for a valid converted fix. Otherwise nothing is
                    // notified and the GPS list is left as it was.
                    if (bLocation != null 
                            && CoordinateUtils.isValidCoordinate(bLocation.getLatitude(), bLocation.getLongitude())) {
                        lastLocation = new GalvalioLocation();
                        lastLocation.setLatitude(bLocation.getLatitude());
                        lastLocation.setLongitude(bLocation.getLongitude());
                        // This path sets lastLocation in memory only; saveLocation is not called
                        // here.
                        lastLocation.setTimestamp(System.currentTimeMillis());
                        lastLocation.setBdLocation(bLocation);
                        notifyGpsListeners(bLocation.getLatitude(), bLocation.getLongitude(), bLocation.getCity());
                    }
                }
            });
            gpsLocator.startLocating();
        } else {
            addBaiduListener(listener);
        }
    }
    
    /**
     * Gps定位的状态变更
     */
    private void notifyGpsListeners(double x, double y, String city) {
        synchronized (this) {            
            if (!CollectionUtils.isEmpty(gpsListeners)) {
                Iterator<WeakReference<LocationListener2>> iterator = gpsListeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference<LocationListener2> item = iterator.next();
                    if (item != null) {
                        LocationListener2 listener = item.get();
                        if (listener != null) {
                            if (CoordinateUtils.isValidCoordinate(x, y)) {
                                GalvalioLocation location = new GalvalioLocation();
                                location.setLatitude(x);
                                location.setLongitude(y);
                                location.setCity(city);
                                location.setTimestamp(System.currentTimeMillis());
                                listener.onLocationReceived(location);
                            } else {
                                listener.onLocationReceived(null);
                            }
                        }
                    }
                    
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * Chooses the source from the GPS state at the moment of the request. A null listener is
     * ignored.
     */
    public void requestLocation(LocationListener2 listener) {
        if (listener != null) {
            if (gpsLocator.isGpsEnabled()) {
                addGpsListener(new HeldReference(listener));
            } else {
                addBaiduListener(new HeldReference(listener));
            }
        }
    }
    
    /**
     * Uses the Baidu source even when GPS is on.
     */
    public void requestBaiduLocation(LocationListener2 listener) {
        if (listener != null) {
            addBaiduListener(new HeldReference(listener));
        }
    }

    /**
     * Invalid coordinates are never written, so whatever this method stores in AppPrefs was valid
     * when written.
     */
    private void saveLocation(GalvalioLocation location) {
        if (CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            Gson gson = GsonProvider.get();
            String json = NBSGsonInstrumentation.toJson(gson, location);
            AppPrefs.setCachedLocation(json);
        }
    }

    /**
     * Empty, unparsable or null JSON leaves lastLocation unchanged. A parsed value replaces it
     * only when none exists or the parsed timestamp is newer; for example, 1500 replaces 1200.
     */
    private void loadSavedLocation() {
        String json = AppPrefs.getCachedLocation();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        GalvalioLocation location;
        try {
            Gson gson = GsonProvider.get();
            location = NBSGsonInstrumentation.fromJson(gson, json, GalvalioLocation.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (location == null) {
            return;
        }
        if (lastLocation == null || lastLocation.getTimestamp() < location.getTimestamp()) {
            lastLocation = location;
        }
    }
    
    /**
     * Reads the saved copy without touching lastLocation. Returns null when nothing is saved or
     * the JSON is malformed.
     */
    public GalvalioLocation readCachedLocation() {
        GalvalioLocation location = null;
        String json = AppPrefs.getCachedLocation();
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = GsonProvider.get();
                location = NBSGsonInstrumentation.fromJson(gson, json, GalvalioLocation.class);
            } catch (JsonSyntaxException e) {
                location = null;
                e.printStackTrace();
            }
        }
        
        return location;
    }
}
