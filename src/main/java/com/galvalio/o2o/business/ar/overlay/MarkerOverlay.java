package com.galvalio.o2o.business.ar.overlay;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.manager.ArMarkerManager;
import com.galvalio.o2o.business.ar.utils.ARConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the markers in front of the camera as labels inside a container view. A marker's label
 * is placed horizontally by the angle between its bearing (corrected by the POI north angle, as
 * on the radar) and the device azimuth, and vertically by its distance: nearer markers sit lower.
 * Markers outside the camera's view angle or beyond the visible range are not shown.
 */
public class MarkerOverlay {

    /** Horizontal view angle of the camera preview, in degrees. */
    private static final float VIEW_ANGLE = 60f;

    private ViewGroup container;
    private ArLocation location;
    private List<ArMarker> markers;
    private float azimuth;
    private double visibleRange;
    private double poiAngleNorth;
    private final List<TextView> labels = new ArrayList<TextView>();

    /** A tapped label selects its marker. */
    private final View.OnClickListener selectTask = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ArMarkerManager.getInstance().selectMarker((ArMarker) view.getTag());
        }
    };

    private final Runnable layoutTask = new Runnable() {
        @Override
        public void run() {
            layoutMarkers();
        }
    };

    /** Labels are added to this container from now on. */
    public void attach(ViewGroup container) {
        this.container = container;
        update();
    }

    /** Removes every label and lets go of the container. */
    public void release() {
        if (container != null) {
            container.removeCallbacks(layoutTask);
            for (TextView label : labels) {
                container.removeView(label);
            }
        }
        labels.clear();
        container = null;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
        update();
    }

    public void setLocation(ArLocation location) {
        this.location = location;
        update();
    }

    public void setMarkers(List<ArMarker> markers) {
        this.markers = markers;
        update();
    }

    /** A negative range hides all markers. */
    public void setVisibleRange(double visibleRange) {
        this.visibleRange = visibleRange;
        update();
    }

    public void setPoiAngleNorth(double poiAngleNorth) {
        this.poiAngleNorth = poiAngleNorth;
        update();
    }

    private void update() {
        if (container != null) {
            // Callers may be on any thread; the labels are laid out on the UI thread.
            container.removeCallbacks(layoutTask);
            container.post(layoutTask);
        }
    }

    private void layoutMarkers() {
        if (container == null) {
            return;
        }
        int width = container.getWidth();
        int height = container.getHeight();
        int shown = 0;
        if (location != null && markers != null && visibleRange >= 0 && width > 0 && height > 0) {
            double range = visibleRange > 0 ? visibleRange : ARConstants.MAX_MARKER_DISTANCE;
            for (ArMarker marker : markers) {
                if (marker == null || marker.getLocation() == null) {
                    continue;
                }
                double distance = location.distanceTo(marker.getLocation());
                if (distance > range) {
                    continue;
                }
                double bearing = poiAngleNorth + location.bearingTo(marker.getLocation());
                double delta = normalize(bearing - azimuth);
                if (Math.abs(delta) > VIEW_ANGLE / 2) {
                    continue;
                }
                TextView label = labelAt(shown++);
                label.setTag(marker);
                label.setText(String.format(Locale.getDefault(), "%s %dm", marker.getName() == null ? "" : marker.getName(), Math.round(distance)));
                label.setTextColor(marker.getColor());
                label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                float x = (float) (width / 2.0 + delta / (VIEW_ANGLE / 2) * width / 2.0) - label.getMeasuredWidth() / 2f;
                float y = (float) (height * (0.2 + 0.6 * (1 - distance / range))) - label.getMeasuredHeight() / 2f;
                label.setTranslationX(x);
                label.setTranslationY(y);
                label.setVisibility(View.VISIBLE);
            }
        }
        for (int i = shown; i < labels.size(); i++) {
            labels.get(i).setVisibility(View.GONE);
        }
    }

    private TextView labelAt(int index) {
        if (index < labels.size()) {
            return labels.get(index);
        }
        TextView label = new TextView(container.getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setShadowLayer(2f, 1f, 1f, 0x80000000);
        container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setOnClickListener(selectTask);
        labels.add(label);
        return label;
    }

    /** The angle in the range -180 to 180 degrees. */
    private static double normalize(double angle) {
        double result = angle % 360;
        if (result > 180) {
            result -= 360;
        } else if (result < -180) {
            result += 360;
        }
        return result;
    }
}
