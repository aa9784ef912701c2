package com.mirero.sdk.augmented_reality.data;

import android.location.Location;

import com.mirero.sdk.augmented_reality.common.Matrix;
import com.mirero.sdk.augmented_reality.ui.Marker;
import com.mirero.sdk.augmented_reality.ui.MarkerVisibleConstraint;
import com.mirero.sdk.hw.sensor.orientation.OrientationDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of one augmented view: the user's location (a fixed fallback until the first fix), the
 * world-to-camera rotation, the radius markers are shown within (meters), the optional visibility
 * constraint and the markers, one per name.
 */
public class ARData {

    public static final float DEFAULT_RADIUS = 1000f;

    private final Map<String, Marker> mMarkers = new LinkedHashMap<String, Marker>();
    private final Matrix mRotationMatrix = new Matrix();
    private Location mCurrentLocation = OrientationDetector.sHardFix;
    private float mRadius = DEFAULT_RADIUS;
    private MarkerVisibleConstraint mConstraint;

    public synchronized void setMarkerVisibleConstraint(MarkerVisibleConstraint constraint) {
        mConstraint = constraint;
    }

    public synchronized MarkerVisibleConstraint getMarkerVisibleConstraint() {
        return mConstraint;
    }

    public synchronized float getRadius() {
        return mRadius;
    }

    public synchronized void setRadius(float radius) {
        mRadius = radius;
    }

    public synchronized void setCurrentLocation(Location location) {
        if (location != null) {
            mCurrentLocation = location;
        }
    }

    public synchronized Location getCurrentLocation() {
        return mCurrentLocation;
    }

    /** Copies the matrix. */
    public synchronized void setRotationMatrix(Matrix rotationMatrix) {
        mRotationMatrix.set(rotationMatrix);
    }

    /** A copy of the current world-to-camera rotation. */
    public synchronized Matrix getRotationMatrix() {
        Matrix copy = new Matrix();
        copy.set(mRotationMatrix);
        return copy;
    }

    /** Adds the markers; a marker replaces the one of the same name. */
    public synchronized void addMarkers(List<Marker> markers) {
        for (Marker marker : markers) {
            mMarkers.put(marker.getName(), marker);
        }
    }

    /** All markers, nearest first (distances as of their last update). */
    public synchronized List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<Marker>(mMarkers.values());
        Collections.sort(list, new Comparator<Marker>() {
            @Override
            public int compare(Marker m1, Marker m2) {
                return Double.compare(m1.getDistance(), m2.getDistance());
            }
        });
        return list;
    }
}
