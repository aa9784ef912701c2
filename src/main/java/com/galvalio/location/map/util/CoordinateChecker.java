package com.galvalio.location.map.util;

import com.galvalio.location.map.locate.CoordinateUtils;

/**
 * Coordinate checks and distances for the map and plaza lists; distances are in km.
 */
public class CoordinateChecker {

    public static boolean isValid(double latitude, double longitude) {
        return CoordinateUtils.isValidCoordinate(latitude, longitude);
    }

    public static boolean isValidCoordinate(double latitude, double longitude) {
        return CoordinateUtils.isValidCoordinate(latitude, longitude);
    }

    public static double calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return CoordinateUtils.distanceKm(latitude1, longitude1, latitude2, longitude2);
    }

    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        return CoordinateUtils.distanceKm(latitude1, longitude1, latitude2, longitude2);
    }
}
