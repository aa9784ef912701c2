/*
 * Reports whether either the GPS or the network location provider is enabled. Any exception, such
 * as a missing location service, is swallowed and gives false.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    public static boolean isLocationEnabled(Context context) {
        boolean isEnabled = false;

        try {
            LocationManager locationManager =
                    (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

            boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetWorkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            isEnabled = isGPS || isNetWorkEnabled;

        } catch (Exception e) {

        }
        return isEnabled;
    }

}
