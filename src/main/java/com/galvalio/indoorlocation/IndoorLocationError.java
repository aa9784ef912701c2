/*
 * Carries an error code and message plus optional coordinates. Latitude and longitude stay 0 until
 * updateLocation receives a location, and reportLocationFailure treats 0/0 as having no location.
 */
package com.galvalio.indoorlocation;

import android.location.Location;

import com.galvalio.indoorlocation.util.LocationUtil;

public class IndoorLocationError {
    public final int errorCode;
    public final String errorMsg;

    public double latitude;
    public double longitude;

    public IndoorLocationError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * A null location leaves the fields as they were; index 0 of the converted array is latitude
     * and index 1 is longitude.
     */
    public void updateLocation(Location location) {
        if (location != null) {
            float[] wgsLocation = LocationUtil.convert(location.getLatitude(), location.getLongitude());
            latitude = wgsLocation[0];
            longitude = wgsLocation[1];
        }
    }

    @Override
    public String toString() {
        return "IndoorLocationError{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
