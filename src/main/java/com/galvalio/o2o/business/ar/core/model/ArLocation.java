package com.galvalio.o2o.business.ar.core.model;

import android.location.Location;

import java.io.Serializable;

/**
 * A geographic position of the AR scene (the user or a point of interest).
 */
public class ArLocation implements Serializable {

    private double latitude;
    private double longitude;
    private double altitude;

    public ArLocation() {
    }

    public ArLocation(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    public ArLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * Distance in metres to the other position.
     */
    public double distanceTo(ArLocation other) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results);
        return results[0];
    }

    /**
     * Initial bearing in degrees east of true north to the other position, -180 to 180.
     */
    public double bearingTo(ArLocation other) {
        float[] results = new float[2];
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results);
        return results[1];
    }
}
