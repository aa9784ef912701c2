package com.galvalio.o2o.business.parking.common;

/**
 * Converts Baidu (BD-09) coordinates to the Mars grid (GCJ-02) used by the parking pages.
 */
public class CoordinateConverter2 {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateConverter2() {
    }

    /**
     * @return the GCJ-02 point as {latitude, longitude}
     */
    public static double[] bdToGcj(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[] {gcjLat, gcjLon};
    }
}
