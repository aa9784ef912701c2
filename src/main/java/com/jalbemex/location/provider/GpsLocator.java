/*
 * Feeds platform GPS data into the shared GpsData holder. startUpdates selects the best enabled
 * provider for the criteria below and asks for updates from it, and it also subscribes to
 * satellite status events. Each new fix replaces the location stored in GpsData, and each
 * satellite status event replaces its satellite list and update time. startUpdates and stopUpdates
 * act only while both initialized and permissionGranted are true; otherwise they do nothing.
 */
package com.jalbemex.location.provider;

import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.jalbemex.location.entity.GpsData;

import java.util.ArrayList;
import java.util.Iterator;

public class GpsLocator {
    private static GpsLocator instance;

    private LocationManager locationManager;
    private boolean initialized = false;
    private boolean permissionGranted=false;

    private GpsLocator() {
    }

    public static GpsLocator getInstance() {
        if (instance == null) {
            instance = new GpsLocator();
        }
        return instance;
    }

    /**
     * Asks for fine accuracy at low power with speed, bearing and altitude; getBestProvider uses
     * these only to rank providers.
     */
    private Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(true);
        criteria.setAltitudeRequired(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * Only onLocationChanged stores data; the status and provider callbacks take no action.
     */
    private LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            GpsData.getInstance().setLocation(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                case android.location.LocationProvider.OUT_OF_SERVICE:
                    break;
                case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };



    public void startUpdates() {
        if (initialized&&permissionGranted) {
            // With enabledOnly true this returns an enabled provider, or null when none is
            // enabled.
            String provider = locationManager.getBestProvider(createCriteria(), true);
            if (provider != null) {
                // The two numbers are the minimum time between updates in milliseconds and the
                // minimum distance in meters.
                locationManager.requestLocationUpdates(provider, 1000, 1, locationListener);
            }
            // Added even when no provider was found, so satellite data can still reach GpsData.
            locationManager.addGpsStatusListener(gpsStatusListener);
        }
    }

    public void stopUpdates() {
        if (initialized&&permissionGranted) {
            locationManager.removeUpdates(locationListener);
            locationManager.removeGpsStatusListener(gpsStatusListener);
        }
    }

    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS://卫星状态改变
                    // The update time is stamped before the satellites are read, so it records
                    // when the event arrived.
                    GpsData.getInstance().setUpdateTime(System.currentTimeMillis());
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                    // The stored list is cleared and then replaced by a fresh copy holding this
                    // event's satellites only.
                    GpsData.getInstance().clearSatellites();
                    ArrayList<GpsSatellite> mSatellites = new ArrayList<>();
                    while (iterator.hasNext()) {
                        GpsSatellite gpsSatellite = iterator.next();
                        mSatellites.add(gpsSatellite);
                    }
                    GpsData.getInstance().setSatellites(mSatellites);
                    break;
            }
        }
    };


}
