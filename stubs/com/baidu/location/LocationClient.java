// Stand-in for the Baidu location SDK (not served by any registry). No positioning is done: the client
// reports the location that these system properties give, on the main thread, to its listeners:
//   stub.location.lat, stub.location.lng   latitude and longitude in decimal degrees (both required;
//                                          while either is unset or not a number, nothing is reported)
//   stub.location.city, stub.location.province, stub.location.district, stub.location.addr   optional texts
// A fix is reported on start() and on requestLocation(), and then every scan span (when the option's
// scan span is 1000 ms or more) until stop(). A reported fix has location type 161.
// requestLocation() returns 0 when a fix will be reported, 1 when the client is stopped or no location is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private volatile BDLocation lastLocation;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started || readLocation() == null) {
            return 1;
        }
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = readLocation();
        if (location != null) {
            lastLocation = location;
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(report, option.scanSpan);
        }
    }

    private static BDLocation readLocation() {
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        if (lat == null || lng == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(lat.trim());
            location.longitude = Double.parseDouble(lng.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.locType = 161;
        location.city = System.getProperty("stub.location.city");
        location.province = System.getProperty("stub.location.province");
        location.district = System.getProperty("stub.location.district");
        location.addrStr = System.getProperty("stub.location.addr");
        return location;
    }
}
