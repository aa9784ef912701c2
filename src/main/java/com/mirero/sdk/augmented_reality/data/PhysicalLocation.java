package com.mirero.sdk.augmented_reality.data;

import android.location.Location;

/**
 * A place on earth: latitude and longitude in degrees, altitude in meters.
 */
public class PhysicalLocation {

    private static final double METERS_PER_DEGREE = 111320.0;

    private double latitude;
    private double longitude;
    private double altitude;

    public PhysicalLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void set(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * The vector from origin to target in meters as (east, up, -north); flat-earth approximation,
     * good for the short distances shown.
     */
    public static void toVector(Location origin, PhysicalLocation target, float[] out) {
        double north = (target.latitude - origin.getLatitude()) * METERS_PER_DEGREE;
        double east = (target.longitude - origin.getLongitude()) * METERS_PER_DEGREE
                * Math.cos(Math.toRadians(origin.getLatitude()));
        out[0] = (float) east;
        out[1] = (float) (target.altitude - origin.getAltitude());
        out[2] = (float) -north;
    }
}
