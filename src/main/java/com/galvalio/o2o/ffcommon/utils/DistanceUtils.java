/*
 * Computes the distance in kilometres from the cached device location to a store, returning 0
 * whenever no distance is worked out.
 */
package com.galvalio.o2o.ffcommon.utils;

import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;

public class DistanceUtils {

    public static double distanceToCurrentLocation(String storeLatitude, String storeLongitude) {
        try {
            // Double.valueOf throws on null or non-numeric text; the exception is printed and 0
            // returned, so a parse failure looks the same as a zero distance.
            return DistanceUtils.distanceToCurrentLocation(Double.valueOf(storeLatitude), Double.valueOf(storeLongitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double distanceToCurrentLocation(double storeLatitude, double storeLongitude) {
        // A null cached location yields 0.
        GalvalioLocation fforgLocation = LocationManager2.getInstance().readCachedLocation();
        if (fforgLocation != null && storeLatitude != storeLongitude && fforgLocation.getLatitude() != fforgLocation
                .getLongitude()) {
            return CoordinateUtils.distanceKm(storeLatitude, storeLongitude, fforgLocation.getLatitude(), fforgLocation
                    .getLongitude());
        }
        return 0;
    }
}
