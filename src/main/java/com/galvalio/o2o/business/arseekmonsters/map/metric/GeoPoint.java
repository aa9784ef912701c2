/*
 * A Metric over latitude/longitude pairs whose distance is the plain Euclidean distance in
 * degrees, not meters. Its bearing is delegated to ArGeneralUtils, using the target-minus-this
 * deltas. penalty switches to an affine projection with six parameters from ArSeekConfigManager
 * once a model is configured. title and snippet are free text that takes no part in the math.
 */
package com.galvalio.o2o.business.arseekmonsters.map.metric;

import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.utils.ArGeneralUtils;

public class GeoPoint extends Metric {

    public final double latitude;
    public final double longitude;

    private final String coordinateText;

    public String title;
    public String snippet;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * set latitude and longitude values
     */
    public GeoPoint(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        // The text is fixed at construction from truncated coordinates, so (31.9, 121.5) gives
        // "(31, 121)". Truncation goes toward zero, so -0.7 prints as 0.
        coordinateText = "(" + (int) lat + ", " + (int) lng + ")";
    }

    @Override
    public double distance(Metric another) {
        // Passing any other Metric subtype throws ClassCastException.
        GeoPoint o = (GeoPoint) another;
        double deltaLat = latitude - o.latitude;
        double deltaLng = longitude - o.longitude;
        // For example, (0, 0) to (3, 4) gives 5, in degree units.
        return Math.sqrt(deltaLat * deltaLat + deltaLng * deltaLng);
    }

    @Override
    public double bearing(Metric another) {
        GeoPoint o = (GeoPoint) another;
        return ArGeneralUtils.computeAngleDegrees(o.latitude - latitude, o.longitude - longitude);
    }


    /**
     * distance between the projected points, or the plain distance when no model is configured
     */
    @Override
    public double penalty(Metric another) {
        // Without a model, the penalty equals distance().
        if (ArSeekConfigManager.getInstance().getM2lModel() == null) {
            return distance(another);
        }
        GeoPoint o = (GeoPoint) another;
        double oX = projectX(o.latitude, o.longitude);
        double oY = projectY(o.latitude, o.longitude);

        double thisX = projectX(latitude, longitude);
        double thisY = projectY(latitude, longitude);

        // The offsets C and F cancel in these differences, so only A, B, D and E matter. With A=2,
        // E=1 and the rest 0, points one degree apart in latitude give a penalty of 2.
        double deltaX = oX - thisX;
        double deltaY = oY - thisY;
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    @Override
    public String toString() {
        return coordinateText;
    }

    /**
     * project a point with the configured affine parameters
     *
     * @return the projected value
     */
    private double projectX(double eX, double nY) {
        // Latitude is passed as eX and longitude as nY, and each parameter is read from the
        // singleton on every call.
        return eX * ArSeekConfigManager.getInstance().getParamA() + nY * ArSeekConfigManager.getInstance().getParamB() + ArSeekConfigManager.getInstance().getParamC();
    }

    /**
     * project a point with the configured affine parameters
     *
     * @return the projected value
     */
    private double projectY(double eX, double nY) {
        return eX * ArSeekConfigManager.getInstance().getParamD() + nY * ArSeekConfigManager.getInstance().getParamE() + ArSeekConfigManager.getInstance().getParamF();
    }

}
