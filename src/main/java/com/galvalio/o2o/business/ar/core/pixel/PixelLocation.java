package com.galvalio.o2o.business.ar.core.pixel;

import com.galvalio.o2o.business.ar.core.model.ArLocation;

/**
 * A position inside a plaza, given by the pixel coordinates of its indoor map (one pixel is taken
 * as one metre) beside the plaza's latitude and longitude. Between two pixel positions distance and
 * bearing are measured on the map; with a plain location they fall back to the coordinates.
 */
public class PixelLocation extends ArLocation {

    public double x;
    public double y;

    public PixelLocation(double latitude, double longitude, double x, double y) {
        super(latitude, longitude);
        this.x = x;
        this.y = y;
    }

    @Override
    public double distanceTo(ArLocation other) {
        if (other instanceof PixelLocation) {
            PixelLocation pixel = (PixelLocation) other;
            return Math.hypot(pixel.x - x, pixel.y - y);
        }
        return super.distanceTo(other);
    }

    /** The map's y grows southward, so north is -y. */
    @Override
    public double bearingTo(ArLocation other) {
        if (other instanceof PixelLocation) {
            PixelLocation pixel = (PixelLocation) other;
            return Math.toDegrees(Math.atan2(pixel.x - x, y - pixel.y));
        }
        return super.bearingTo(other);
    }
}
