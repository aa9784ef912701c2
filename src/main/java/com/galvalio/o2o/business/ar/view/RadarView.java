/*
 * A small radar that draws its image rotated against the azimuth and plots markers as dots placed
 * by their distance and bearing from the current location. The caller pushes the azimuth,
 * location, markers, visible range and north adjustment through setters, then triggers a redraw.
 * Drawing widens the visible range to fit the farthest plotted marker, and the drawing code never
 * shrinks it.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class RadarView extends ImageView {
    private float azimuth; //方位角
    private List<ArMarker> markers;
    private ArLocation location; //地理位置
    private double visibleRange; //marker可见范围
    private double poiNorthAngle = 0;//POI方位的调整角度，默认不调整，0度
    private Paint paint;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int saveCount = canvas.save();
        // Rotating by the negative azimuth turns the image and the dots opposite to the heading.
        // The angle is truncated to whole degrees.
        canvas.rotate(-(int) getCurAzimuth(), canvas.getWidth() / 2,
                canvas.getHeight() / 2);

        super.onDraw(canvas);

        drawMarkers(canvas);

        canvas.restoreToCount(saveCount);
    }

    private void drawMarkers(Canvas canvas) {

        // The plot area is a centred square 60% of the canvas width. On a 266 by 266 canvas the
        // width is 159.6, so halfWidth is 79 and the origin moves to (54, 54).
        float width =((float) 0.6) * canvas.getWidth();

        int halfWidth = (int) (width / 2);
        canvas.save();
        canvas.translate(canvas.getWidth() / 2 - halfWidth,canvas.getHeight() / 2 - halfWidth );
        ArLocation gpsInfoImpl = getCurrentLocation();
        List<ArMarker> markerArray = getMarkers();
        if (gpsInfoImpl==null || CollectionUtils.isEmpty(markerArray)) {
            return;
        }

        double visRange = getVisibleRange();
        if (visRange <= 0) {
            return;
        }
        int markerCount = markerArray.size();
        // Only the first MAX_MARKERS entries are considered, in list order.
        if (markerCount > ARConstants.MAX_MARKERS) {
            markerCount = ARConstants.MAX_MARKERS;
        }

        for (int i = 0; i < markerCount; i++) {
            ArMarker marker = markerArray.get(i);
            //计算POI点和当前位置的距离
            double distance = gpsInfoImpl.distanceTo(marker.location);

            if (distance < 1) {
                distance = 1;
            }

            // This ends the whole loop, not just this marker.
            if (distance > ARConstants.MAX_MARKER_DISTANCE) {
                break;
            }

            // 如果有点不在显示范围，则改变显示范围
            if (distance > visRange) {
                // Widening the range here rescales this dot and every later one. With visRange 200
                // and a marker at 500, the range becomes 500 and that dot lands on the edge of the
                // circle.
                setVisibleRange(distance);
                visRange = distance;
            }

            paint.setStrokeWidth(2);
            paint.setAlpha(255);
            paint.setColor(marker.getColor());    //在雷达上点的颜色随POI的颜色变化

            // Converts polar to screen coordinates: the radius is distance over visRange times
            // halfWidth, and the angle is bearing plus poiNorthAngle, measured clockwise from up.
            // With halfWidth 79, visRange 500, distance 250 and bearing 90, cx is 118.5 and cy is
            // 79, halfway to the right edge.
            final double cx = distance * halfWidth * Math.sin(Math.toRadians(poiNorthAngle + gpsInfoImpl.bearingTo(marker.location))) / visRange + halfWidth;  //计算雷达上POI点的绘制X坐标
            final double cy = -halfWidth * distance * Math.cos(Math.toRadians(poiNorthAngle + gpsInfoImpl.bearingTo(marker.location))) / visRange + halfWidth;     //计算雷达上POI点的绘制Y坐标

            canvas.drawCircle((float)cx, (float)cy, 5, paint);     //画出POI点
        }
        // Undoes the translate. The early returns skip this, and onDraw then restores to its own
        // save count.
        canvas.restore();
    }

    public float getCurAzimuth() {
        return azimuth;
    }

    public void setCurAzimuth(float curAzimuth) {
        this.azimuth = curAzimuth;
    }

    public ArLocation getCurrentLocation() {
        return location;
    }

    public void setLocation(ArLocation location) {
        this.location = location;
    }

    public List<ArMarker> getMarkers() {
        return markers;
    }

    public void setMarkers(List<ArMarker> markers) {
        this.markers = markers;
    }

    public double getVisibleRange() {
        return visibleRange;
    }

    /**
     * drawMarkers also calls this, so the value read back may be larger than the one last set.
     */
    public void setVisibleRange(double visibleRange) {
        this.visibleRange = visibleRange;
    }

    public void setPoiNorthAngle(double poiNorthAngle) {
        this.poiNorthAngle = poiNorthAngle;
    }
}
