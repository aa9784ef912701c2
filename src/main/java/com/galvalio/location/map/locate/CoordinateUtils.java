/*
 * Static helpers that check coordinates and measure distances with the Baidu map utilities.
 * isValidLocation builds on isValidCoordinate, and getDistance delegates to distanceKm.
 */
package com.galvalio.location.map.locate;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galvalio.location.map.model.GalvalioLocation;

public class CoordinateUtils {

    /**
     * A coordinate is rejected when either value floors to zero: 0.5 floors to 0 and fails, while
     * -0.5 floors to -1 and passes.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return (Math.floor(latitude) != 0) && (Math.floor(longitude) != 0);
    }
    
    public static boolean isValidLocation(GalvalioLocation location) {
        return location != null && isValidCoordinate(location.getLatitude(), location.getLongitude());
    }

    public static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        try {
            // Only the first point goes through convertCoord from the COMMON type; the second
            // point is used as given.
            LatLng current = convertCoord(new LatLng(latitude1, longitude1));
            LatLng to = new LatLng(latitude2, longitude2);

            // DistanceUtil gives metres, so 2500 m becomes 2.5 km.
            return DistanceUtil.getDistance(current, to) / 1000;
        } catch (Error err) {
        }

        // Reached only when the SDK throws an Error, so a result of 0 can also mean the distance
        // could not be computed.
        return 0;
    }
    
    /**
     * Same as distanceKm.
     */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return distanceKm(latitude1, longitude1, latitude2, longitude2);
    }

    private static LatLng convertCoord(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(latLng);
        return converter.convert();
    }
}
