/*
 * Draws a radar: the ImageView's own image plus one dot per marker, all rotated against the device
 * azimuth from OrientationSensor. Each dot is placed around the centre from the current location's
 * distance and bearing to the marker, scaled so the visible range reaches the radar edge. The
 * range is computed on the first draw that has both a location and markers. rangeComputed then
 * latches it until setVisibleRange receives a negative value.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;
import com.galvalio.o2o.business.arseekmonsters.utils.ArLogger;
import com.galvalio.o2o.business.arseekmonsters.utils.OrientationSensor;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * <p>
 * 雷达图
 */
public class RadarView extends ImageView {

    private Metric location;
    private List<MapItem> markers;
    private double visibleRange;
    /**
     * Lower bound for the computed range, set through setVisibleRange.
     */
    private double visibleRangeLimit;
    /**
     * When positive, this caps the range and hides markers beyond it; 0 means no cap.
     */
    private double radarDistance; 
    private boolean rangeComputed = false;
    private double poiNorthAngle = 0;

    private Paint paint = new Paint();
    private Context context;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // The azimuth is truncated to whole degrees; save and restore around the rotation keep it
        // from affecting any drawing that follows.
        int bearing = (int) ((OrientationSensor.getInstance().getAzimuth()));
        ArLogger.logDebug("SensorHelper", "bearing" + bearing);
        // 按方位角反向旋转画布
        canvas.rotate(-bearing, canvas.getWidth() / 2, canvas.getHeight() / 2);
        super.onDraw(canvas);

        // 绘制标记
        drawMarkers(canvas);
        canvas.restore();
    }

    private void computeMaxDistance() {
        // Runs only once; later setMarkers or setLocation calls leave the range unchanged until a
        // negative setVisibleRange clears the flag.
        if (rangeComputed) {
            return;
        }
        rangeComputed = true;
        double max = 0;
        Metric location = getCurrentLocation();
        for (MapItem marker : getMarkers()) {
            double distance = location.distance(marker.metric);
            if (distance > max) {
                max = distance;
            }
        } 
        // Example: markers at 120 and 300 with a limit of 200 and radarDistance 250 give max 300,
        // then max(300, 200) = 300, then min(300, 250) = 250.
        this.visibleRange = Math.max(max, visibleRangeLimit);
        if (radarDistance > 0) {
            this.visibleRange = Math.min(this.visibleRange, radarDistance);
        }
    }

    private void drawMarkers(Canvas canvas) {
        Metric location = getCurrentLocation();
        List<MapItem> markers = getMarkers();
        if (location != null && !CollectionUtils.isEmpty(markers)) {
            // The location must be a GeoPoint here, or the cast throws.
            GeoPoint location_point_radar = (GeoPoint) location;
            ArLogger.logPlaceMarker("RadarView.location" + location_point_radar.latitude + "," + location_point_radar.longitude);

            computeMaxDistance();
            double range = getVisibleRange();
            // A range of 0, for example when every marker is at the location and the limit is 0,
            // draws no dots and avoids dividing by zero below.
            if (range <= 0) {
                return;
            }
            canvas.save();
            for (MapItem marker : markers) {
                double distance = location.distance(marker.metric);
                Log.d("RadarView", "=" + distance);
                // With a cap set, markers beyond the range are skipped; without one, they are
                // clamped to the range and drawn on the rim.
                if (radarDistance > 0 && distance > range) {
                    continue;
                }
                if (distance > range) {
                    distance = range;
                }
 
                if (distance > range) {
                    continue;
                }

                paint.setStrokeWidth(ScreenUtils.dip2px(context, 1.5f));
                paint.setAlpha(255);
                // The marker's layer value is used directly as the paint colour.
                paint.setColor(marker.getLayer());
                // Radius in pixels: half the canvas width minus an 18 dp margin.
                int total = getMarkerOffset(canvas.getWidth());
                int x = canvas.getWidth() / 2;
                // Both centre coordinates are taken from the width.
                int y = canvas.getWidth() / 2;

                // Example: total 100, distance 125, range 250 and an angle of 90° put the dot 50
                // px right of centre; an angle of 0° puts it 50 px above, because y grows
                // downward.
                canvas.drawCircle((float) (x + total * distance * Math.sin(Math.toRadians(poiNorthAngle 
                        + location.bearing(marker.metric))) / range),         
                        (float) (y + (-1) * total * distance * Math.cos(Math.toRadians(poiNorthAngle 
                        +location.bearing(marker.metric))) / range),        
                        ScreenUtils.dip2px(context, 1.5f), paint);

            }
            canvas.restore();
        }
    }

    private int getMarkerOffset(int width) {
        return width / 2 - ScreenUtils.dip2px(18.0f, getContext());
    }

    public Metric getCurrentLocation() {
        return location;
    }

    public void setLocation(Metric location) {
        this.location = location;
    }

    public List<MapItem> getMarkers() {
        return markers;
    }

    public void setMarkers(List<MapItem> markers) {
        this.markers = markers;
    }

    public double getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(double visibleRange) {
        this.visibleRangeLimit = visibleRange;
        // Only a negative value forces a recompute; a non-negative limit is used at the next
        // computation, which happens only when the flag is clear.
        if (visibleRange < 0) {
            this.rangeComputed = false;
        }
    }

    public double getRadarDistance() {
        return radarDistance;
    }

    /**
     * 雷达扫描距离
     * @param radarDistance 雷达扫描距离
     */
    public void setRadarDistance(double radarDistance) {
        this.radarDistance = radarDistance;
    }

    public void setPoiNorthAngle(double angle) {
        this.poiNorthAngle = angle;
    }
}
