/*
 * A FrameLayout that hosts a MarkerOverlay and forwards the location, markers, visible range,
 * azimuth and north adjustment to it. refresh attaches the overlay once, tracked by the attached
 * flag, and then requests a redraw that may be posted from any thread. release clears the flag and
 * releases the overlay, so the next refresh attaches it again.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.overlay.MarkerOverlay;

import java.util.List;

public class ContentView extends FrameLayout {

    private ArLocation location;
    /**
     * Holds the last value given to setVisibleRange; the overlay keeps its own copy.
     */
    private double visibleRange = 1;
    private MarkerOverlay overlay;
    private Paint paint;
    private String prompt;
    private boolean attached;

    public ContentView(Context context) {
        this(context, null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        overlay = new MarkerOverlay();
        // FrameLayout skips onDraw by default, and this call turns drawing on.
        setWillNotDraw(false);
    }

    public void setCurAzimuth(float azimuth) {
        if (overlay!=null && overlay instanceof MarkerOverlay)
            overlay.setAzimuth(azimuth);
    }

    public ArLocation getLocation() {
        return location;
    }

    public void setLocation(ArLocation location) {
        this.location = location;
        //设置location到MarkerOverlay
        overlay.setLocation(location);
    }

    public void setMarkers(List<ArMarker> markers) {
        overlay.setMarkers(markers);
    }

    public double getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(double visibleRange) {
        overlay.setVisibleRange(visibleRange);
        this.visibleRange = visibleRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Calling this directly does not set the attached flag, so a later refresh attaches the
     * overlay again.
     */
    public void attachOverlay() {
        overlay.attach(this);
    }

    /** Shows the markers again, the overlay attached first if it is not yet. */
    public void refresh() {
        if (!attached) {
            attached = true;
            attachOverlay();
        }
        postInvalidate();
    }

    public void release() {
        attached = false;
        if (null != overlay) {
            overlay.release();
        }
    }

    public void setPrompt(String tips) {
        prompt = tips;
        postInvalidate();
    }

    public void setPoiAngleNorth(double poiNorthAngle){
    	overlay.setPoiAngleNorth(poiNorthAngle);
    }
    
}
