/*
 * Holds one parking POI and makes its car marker tappable on the map's current floor.
 * computeMarkerBounds places the car bitmap's bottom centre on the POI's screen point. onTap uses
 * those bounds on a finger lift and, on a hit, sets the POI on the map's tap-POI layer. onDraw
 * calls drawParkSelection only while a park is held.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.utils.ResourceUtil;
import com.jalbemex.frm.utils.Utils;

public class ParkLayer extends BaseMapLayer {

    private MapView mapView;

	/**
	 * hasData, onDraw and onTap all depend on this being non-null.
	 */
	private AbstractPOI park;

	private Bitmap carBitmap;
	private Paint textPaint;

    public ParkLayer(MapView mapView) {
        this.initLayer(mapView);
    }

    private void drawParkSelection(Canvas canvas) {
	AbstractPOI park = this.park;
	mapView.getTapPOILayer().getPOI();
	// Only the floor is compared; nothing is drawn here
	if (!mapView.mConfig.getFloor().equals(
		park.getFloor())) {
	}
    }

    private void computeMarkerBounds(AbstractPOI poi, Rect rect) {
    Location location = new Location(poi.getX(),
    	poi.getY_abs());
    Point point = this.mapView.fromLocation(location);

    // With scale fixed at 1 the rect is exactly the bitmap size. For a 48x48 car at (100, 200) the
    // rect is 76, 152, 124, 200.
    float scale = 1.0F;
    int width = (int) ((float) carBitmap.getWidth() / scale);
    int height = (int) ((float) carBitmap.getHeight() / scale);

    rect.left = (int) (point.getX() - width / 2);
    rect.top = (int) (point.getY() - (float) height);
    rect.right = (int) (point.getX() + width / 2);
    rect.bottom = (int) point.getY();
    }


    @Override
    public void clearLayer() {
    }

    @Override
    public void destroyLayer() {
    }

    @Override
    public boolean hasData() {
        return this.park != null;
    }

    @Override
    public void initLayer(MapView mapView) {
        this.mapView = mapView;
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.rgb(140, 97, 63));
	this.textPaint.setAntiAlias(true);
	carBitmap = Utils.loadBitmap(mapView.getContext(), ResourceUtil
		.getDrawableId(mapView.getContext(), "mycar"));
	// Text size is a quarter of the car bitmap height by integer division, so a 48 px bitmap gives
	// size 12.
	this.textPaint.setTextSize(carBitmap.getHeight()/4);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(this.park != null){
        	drawParkSelection(canvas);
        }

    }

    /**
     * Returns true only for a finger lift inside the car marker on the current floor. A miss
     * leaves the tap-POI layer as it was.
     */
    @Override
    public boolean onTap(MotionEvent event) {
        boolean selected = false;
        Point point = new Point(event.getX(), event.getY());
		if(this.park != null && event.getAction() == MotionEvent.ACTION_UP) {
	    AbstractPOI poi = this.park;
	    if (poi.getFloor().equals(this.mapView.mConfig.getFloor())) {
		Rect rect = new Rect();
		this.computeMarkerBounds(poi, rect);
		if (rect.contains((int) point.getX(), (int) point.getY())) {
		    selected = true;
		    this.mapView.getTapPOILayer().setPOI(this.park);
		}
	    }

		}

        return selected;
    }
}
