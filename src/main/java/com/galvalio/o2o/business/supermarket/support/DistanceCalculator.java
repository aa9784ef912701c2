/*
 * Computes the distance between a supermarket's plaza coordinates and the phone's last known
 * location and returns it as text.
 */
package com.galvalio.o2o.business.supermarket.support;

import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListItemModel;

/**
 * 距离计算
 */
public class DistanceCalculator {

    /**
     * 根据传入的超市和手机所在位置，来计算实时距离
     */
    public static String formatDistance(SuperMarketListItemModel item) {
        // Stays 0 when the item or the last location is missing, so the result is then "0.0".
        double distance = 0;
        GalvalioLocation lastLocation = LocationManager2.getInstance().getLastLocation();

        if(item != null && lastLocation != null) {
            distance = CoordinateUtils.distanceKm(Double.valueOf(item.getPlazaLatitude()),
                    Double.valueOf(item.getPlazaLongitude()), lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        // The value is neither rounded nor given a unit; it is the plain double that
        // CoordinateUtils.distanceKm returned, turned into a string.
        return String.valueOf(distance);
    }
}
