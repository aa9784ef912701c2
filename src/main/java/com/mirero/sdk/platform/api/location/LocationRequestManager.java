package com.mirero.sdk.platform.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.mirero.sdk.location.LocationChangedReceiver;

/**
 * Gives the location requester of this platform (LocationManager with pending intents). Requests
 * without location permission are logged and dropped.
 */
public class LocationRequestManager {

    private static final String TAG = "LocationRequest";

    public LocationRequestInterface build() {
        return new PendingIntentLocationRequester();
    }

    private static class PendingIntentLocationRequester implements LocationRequestInterface {

        @Override
        public void requestSingleLocationUpdate(Context context, LocationManager locationManager,
                Criteria criteria) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent intent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, LocationChangedReceiver.class), flags);
            try {
                locationManager.requestSingleUpdate(criteria, intent);
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission", e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no location provider", e);
            }
        }

        @Override
        public void requestLocationUpdates(LocationManager locationManager, long minTime,
                long minDistance, Criteria criteria, PendingIntent pendingIntent) {
            try {
                locationManager.requestLocationUpdates(minTime, minDistance, criteria, pendingIntent);
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission", e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no location provider", e);
            }
        }

        @Override
        public void requestPassiveLocationUpdates(LocationManager locationManager, long minTime,
                long minDistance, PendingIntent pendingIntent) {
            try {
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minTime,
                        minDistance, pendingIntent);
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission", e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no location provider", e);
            }
        }
    }
}
