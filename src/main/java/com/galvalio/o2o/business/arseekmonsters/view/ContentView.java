/*
 * Hosts the AR marker overlay in a FrameLayout. The setters for location, markers, visible range
 * and north offset keep each value here and also forward it to an ArItemLayoutHelper, which does
 * the placement. register hands this view to the helper's arranger. bindOverlay asks the helper to
 * lay its items out into this view.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.arseekmonsters.arrow.ArItemLayoutHelper;
import com.galvalio.o2o.business.arseekmonsters.arrow.ViewShowHelper;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;
import com.galvalio.o2o.business.arseekmonsters.utils.ArLogger;

import java.util.List;

public class ContentView extends FrameLayout {

    private double visibleRange = 1.0;
    private Metric location;
    private List<MapItem> markers;
    private String prompt;
    private ArItemLayoutHelper overlay = new ArItemLayoutHelper();
    private Paint paint = new Paint();

    public ContentView(Context context) {
        this(context, null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips drawing by default; this turns it back on so onDraw is called.
        setWillNotDraw(false);
    }

    public Metric getLocation() {
        return location;
    }

    public void setLocation(Metric location) {
        // A Metric that is not a GeoPoint makes this cast throw; null passes the cast and only
        // skips the log line.
        GeoPoint location_point = (GeoPoint) location;
        if(null!=location_point) {
            ArLogger.logPlaceMarker("ContentView.location" + location_point.latitude + "," + location_point.longitude);
        }
        this.location = location;
        overlay.setLocation(location);
    }

    public List<MapItem> getMarkers() {
        return this.markers;
    }

    public void setMarkers(List<MapItem> markers) {
        // The overlay receives the markers before the local field is updated.
        this.overlay.setItems(markers);
        this.markers = markers;
    }

    public double getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(double visibleRange) {
        this.overlay.setMaxDistance(visibleRange);
        this.visibleRange = visibleRange;
    }

    public void register() {
        this.overlay.getArranger().register(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void bindOverlay() {
        this.overlay.layoutItems(this);
    }

    public void setPrompt(String debugStr) {
        prompt = debugStr;
        // postInvalidate lets the prompt be set from a thread other than the UI thread.
        postInvalidate();
    }

    public void setPoiAngleNorth(double angle) {
        // The angle goes only to the overlay; this view keeps no copy of it.
        this.overlay.setAngleOffset(angle);
    }

    /**
     * The states are held by the ViewShowHelper singleton, so detaching this view clears them for
     * every user, before the FrameLayout's own detach runs.
     */
    @Override
    protected void onDetachedFromWindow() {
        //回收动画状态缓存
        ViewShowHelper.getInstance().clearStates();
        super.onDetachedFromWindow();
    }
}
