/*
 * Computes the ellipsoidal distance in meters and the initial bearing in degrees from this
 * position to a target, using the iterative Vincenty formulas. distanceTo and bearingTo share one
 * cache. Whichever runs first for a pair of positions computes both values, and the other reuses
 * them until this point or the target changes. The setters move the position, which makes the next
 * call recompute. distance and bearing accept only another VincentyMetric.
 */
package com.galvalio.o2o.business.arseekmonsters.map.metric;

import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;

/**
 * Vincenty distance and bearing on the WGS84 ellipsoid,
 * caches the last result
 */
public class VincentyMetric extends Metric {
    /**
     * current latitude value
     */
    private double latitude = 0d;

    /**
     * current longitude value
     */
    private double longitude = 0d;

    /**
     * cache the values for computeVincenty()
     */
    private final float[] result = new float[2];

    /**
     * the inputs of the last computeVincenty() call
     */
    private double lastLatitude = 0d;
    /**
     * Like lastLatitude these start at 0, so a first call with this point and the target all at 0
     * skips the computation and returns the initial 0 caches.
     */
    private double lastLongitude = 0d;
    private double lastTargetLatitude = 0d;
    private double lastTargetLongitude = 0d;

    /**
     * the cached values
     */
    private float distanceCache = 0f;
    private float bearingCache = 0f;

    /**
     * set latitude and longitude values
     */
    public VincentyMetric(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double distance(Metric another) {
        // The float result is widened to double. A Metric of another subtype throws
        // ClassCastException.
        VincentyMetric o = (VincentyMetric) another;
        return distanceTo(o.latitude, o.longitude);
    }

    @Override
    public double bearing(Metric another) {
        VincentyMetric o = (VincentyMetric) another;
        return bearingTo(o.latitude, o.longitude);
    }

    /**
     * calculate bearing value
     */
    public float bearingTo(double targetLatitude, double targetLongitude) {
        // Locking on the result array keeps the comparison, the computation and the cache update
        // together for threads that call these two methods on one instance.
        synchronized (result) {
            // Exact double comparison, so any change to the four inputs, however small, triggers a
            // new computation that refreshes both caches.
            if ((latitude != lastLatitude) || (longitude != lastLongitude) || (targetLatitude != lastTargetLatitude) || (targetLongitude != lastTargetLongitude)) {
                // The result array has two slots, so computeVincenty fills the distance and the
                // initial bearing but never the final bearing.
                computeVincenty(latitude, longitude, targetLatitude, targetLongitude, result);
                lastLatitude = latitude;
                lastLongitude = longitude;
                lastTargetLatitude = targetLatitude;
                lastTargetLongitude = targetLongitude;
                distanceCache = result[0];
                bearingCache = result[1];
            }
            return bearingCache;
        }
    }

    /**
     * calculate distance value
     */
    public float distanceTo(double targetLatitude, double targetLongitude) {
        synchronized (result) {
            if ((latitude != lastLatitude) || (longitude != lastLongitude) || (targetLatitude != lastTargetLatitude) || (targetLongitude != lastTargetLongitude)) {
                computeVincenty(latitude, longitude, targetLatitude, targetLongitude, result);
                lastLatitude = latitude;
                lastLongitude = longitude;
                lastTargetLatitude = targetLatitude;
                lastTargetLongitude = targetLongitude;
                distanceCache = result[0];
                bearingCache = result[1];
            }
            return distanceCache;
        }
    }

    /**
     * computes distance (results[0]), bearing (results[1]) and final bearing (results[2])
     */
    private static void computeVincenty(double lat1, double lon1, double lat2, double lon2, float[] results) {
        // a and b are the WGS84 semi-major and semi-minor axes in meters. f is the flattening, and
        // e2 is the second eccentricity squared, used to scale uSquared.
        final double D2R = Math.PI / 180.0;
        final double a = 6378137d;
        final double b = 6356752.3142d;
        final double f = (a - b) / a;
        final double e2 = ((a * a) - (b * b)) / (b * b);

        // l is the longitude difference in radians. u1 and u2 are reduced latitudes from tan u =
        // (1 - f) tan(latitude), and lambda starts equal to l.
        double l = D2R * lon2 - D2R * lon1;
        double u1 = Math.atan((1d - f) * Math.tan(D2R * lat1));
        double u2 = Math.atan((1d - f) * Math.tan(D2R * lat2));
        double cosU1 = Math.cos(u1);
        double cosU2 = Math.cos(u2);
        double sinU1 = Math.sin(u1);
        double sinU2 = Math.sin(u2);
        double cosU1cosU2 = cosU1 * cosU2;
        double sinU1sinU2 = sinU1 * sinU2;
        double sigma = 0d;
        double deltaSigma = 0d;
        double A = 0d;
        double cosSqAlpha = 0d;
        double cos2SM = 0d;
        double cosLambda = 0d;
        double sinSigma = 0d;
        double cosSigma = 0d;
        double sinAlpha = 0d;
        double sinLambda = 0d;
        double lambda = l;

        // Runs at most 20 rounds, refining lambda until its relative change drops below 1e-12. On
        // a shared meridian lambda stays 0, so the check is 0/0, which is NaN, and all 20 rounds
        // run with unchanged values.
        for (int i = 0; i < 20; i++) {
            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);
            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSqSigma = t1 * t1 + t2 * t2;
            sinSigma = Math.sqrt(sinSqSigma);
            cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            // Coincident points give sinSigma 0, and sinAlpha is set to 0 to avoid dividing by
            // zero.
            if (sinSigma == 0d) {
                sinAlpha = 0d;
            } else {
                sinAlpha = cosU1cosU2 * sinLambda / sinSigma;
            }
            cosSqAlpha = 1d - sinAlpha * sinAlpha;
            // cosSqAlpha is 0 for a line along the equator, and cos2SM is then set to 0 instead of
            // dividing.
            if (cosSqAlpha == 0d) {
                cos2SM = 0d;
            } else {
                cos2SM = cosSigma - 2.0 * sinU1sinU2 / cosSqAlpha;
            }

            double uSquared = cosSqAlpha * e2;
            // A and B are series terms in uSquared. A scales the arc into distance, and B drives
            // the deltaSigma correction.
            A = 1d + (uSquared / 16384d) * (4096d + uSquared * (-768d + uSquared * (320d - 175d * uSquared)));
            double B = (uSquared / 1024d) * (256d + uSquared * (-128d + uSquared * (74d - 47d * uSquared)));
            double C = (f / 16d) * cosSqAlpha * (4d + f * (4d - 3d * cosSqAlpha));
            double cos2SMSq = cos2SM * cos2SM;
            deltaSigma = B * sinSigma * (cos2SM + (B / 4d) * (cosSigma * (-1d + 2d * cos2SMSq) - (B / 6d) * cos2SM * (-3d + 4d * sinSigma * sinSigma) * (-3d + 4d * cos2SMSq)));

            double lambdaP = lambda;
            // The new lambda feeds the next round. sigma, deltaSigma and A from the last round are
            // used after the loop.
            lambda = l + (1d - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SM + C * cosSigma * (-1d + 2d * cos2SM * cos2SM)));
            double iterationCheck = Math.abs((lambda - lambdaP) / lambda);
            if (iterationCheck < 1e-12) {
                break;
            }
        }

        // The semi-minor axis times A times the corrected arc gives meters, which is then narrowed
        // to float.
        float distance = (float) (b * A * (sigma - deltaSigma));
        results[0] = distance;
        if (results.length > 1) {
            // atan2 gives radians in -pi..pi, converted to degrees in -180..180. Going due east
            // along the equator gives 90.
            float initialBearing = (float) Math.atan2(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda);
            initialBearing *= 180d / Math.PI;
            results[1] = initialBearing;
            if (results.length > 2) {
                // Written only when the caller passes at least three slots.
                float finalBearing = (float) Math.atan2(cosU1 * sinLambda, -sinU1 * cosU2 + cosU1 * sinU2 * cosLambda);
                finalBearing *= 180d / Math.PI;
                results[2] = finalBearing;
            }
        }
    }

    @Override
    public String toString() {
        return latitude + ", " + longitude;
    }
}
