package com.galvalio.indoorlocation.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Bound service that keeps the latest outdoor (GCJ-02) position, reported with indoor location
 * errors. Bound in-process through LocalBinder by OutLocationManager.
 */
public class OutLocationService extends Service {

    public class LocalBinder extends Binder {
        public OutLocationService getService() {
            return OutLocationService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private LocationClient locationClient;
    private volatile Location lastLocation;

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            Location location = new Location("out_location");
            location.setLatitude(bdLocation.getLatitude());
            location.setLongitude(bdLocation.getLongitude());
            location.setAccuracy(bdLocation.getRadius());
            location.setTime(System.currentTimeMillis());
            lastLocation = location;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    /** Starts (or refreshes) location updates; the result is read later with getLocation. */
    public void updateLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("gcj02");
            option.setOpenGps(true);
            option.setScanSpan(5000);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
        }
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    public void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    /** The latest position, or null while none has been received. */
    public Location getLocation() {
        return lastLocation;
    }
}
