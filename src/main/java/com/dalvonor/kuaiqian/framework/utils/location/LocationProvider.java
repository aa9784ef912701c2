package com.dalvonor.kuaiqian.framework.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Current location for the statistics records: the one the app set, else the last position the
 * system knows (without address parts), else an empty one.
 */
public class LocationProvider {

    private static volatile SimpleLocationInfo locationInfo;

    public static void setLocationInfo(SimpleLocationInfo info) {
        locationInfo = info;
    }

    public static SimpleLocationInfo getLocationInfo(Context context) {
        SimpleLocationInfo info = locationInfo;
        if (info != null) {
            return info;
        }
        Location location = getLastKnownLocation(context);
        if (location != null) {
            return new SimpleLocationInfo(location.getLatitude(), location.getLongitude(), "", "", "", "");
        }
        return new SimpleLocationInfo();
    }

    private static Location getLastKnownLocation(Context context) {
        if (context == null) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            // No location permission.
            return null;
        }
    }
}
