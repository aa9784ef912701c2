package com.mirero.sdk.augmented_reality.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirero.sdk.augmented_reality.common.Calculator;
import com.mirero.sdk.augmented_reality.data.ARData;

/**
 * Small radar in the top left corner: the markers on the radar as dots around the user, turned so
 * that the viewing direction points up; the edge is the view's radius.
 */
public class Radar {

    private static final float RADIUS_PX = 80f;
    private static final float PADDING_PX = 16f;
    private static final float DOT_RADIUS_PX = 4f;

    private final ARData mData;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Radar(ARData data) {
        mData = data;
        mBackgroundPaint.setColor(0x80000000);
        mDotPaint.setColor(Color.WHITE);
    }

    public void draw(int rotation, Canvas canvas) {
        float cx = PADDING_PX + RADIUS_PX;
        float cy = PADDING_PX + RADIUS_PX;
        canvas.save();
        canvas.rotate(-rotation * 90f, cx, cy);
        canvas.drawCircle(cx, cy, RADIUS_PX, mBackgroundPaint);
        double azimuth = Math.toRadians(Calculator.getAzimuth());
        float range = mData.getRadius();
        for (Marker marker : mData.getMarkers()) {
            if (!marker.isOnRadar() || range <= 0) {
                continue;
            }
            double bearing = Math.toRadians(bearingTo(marker)) - azimuth;
            float r = (float) (marker.getDistance() / range) * RADIUS_PX;
            float x = cx + (float) (r * Math.sin(bearing));
            float y = cy - (float) (r * Math.cos(bearing));
            canvas.drawCircle(x, y, DOT_RADIUS_PX, mDotPaint);
        }
        canvas.restore();
    }

    private float bearingTo(Marker marker) {
        android.location.Location here = mData.getCurrentLocation();
        float[] results = new float[2];
        android.location.Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                marker.getPhysicalLocation().getLatitude(), marker.getPhysicalLocation().getLongitude(),
                results);
        return results[1];
    }
}
