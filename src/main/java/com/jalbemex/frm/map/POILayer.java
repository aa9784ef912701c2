package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer showing a list of POIs of the current floor; a tap near one selects it in the map's
 * tap layer.
 */
public class POILayer extends BaseMapLayer {

    public interface OnPOIDrawListener {
        Bitmap onPOIDraw(AbstractPOI poi);
    }

    private static final float TAP_RADIUS = 40f;

    private MapView mMapView;
    private final ArrayList<AbstractPOI> mPOIs = new ArrayList<AbstractPOI>();
    private OnPOIDrawListener mOnPOIDrawListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public POILayer(MapView mapView) {
        initLayer(mapView);
    }

    @Override
    public void initLayer(MapView mapView) {
        mMapView = mapView;
    }

    public void setPOIs(List<? extends AbstractPOI> pois) {
        mPOIs.clear();
        if (pois != null) {
            mPOIs.addAll(pois);
        }
    }

    /** Sets the POIs and selects the one at the given index in the tap layer. */
    public void setPOIs(List<? extends AbstractPOI> pois, int selected) {
        setPOIs(pois);
        if (selected >= 0 && selected < mPOIs.size() && mMapView != null && mMapView.getTapPOILayer() != null) {
            mMapView.getTapPOILayer().setPOI(mPOIs.get(selected));
        }
    }

    public void setOnPOIDrawListener(OnPOIDrawListener listener) {
        mOnPOIDrawListener = listener;
    }

    @Override
    public void clearLayer() {
        mPOIs.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mMapView == null) {
            return;
        }
        for (int i = 0; i < mPOIs.size(); i++) {
            AbstractPOI poi = mPOIs.get(i);
            Point point = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));
            Bitmap bitmap = mOnPOIDrawListener != null ? mOnPOIDrawListener.onPOIDraw(poi) : null;
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, point.getX() - bitmap.getWidth() / 2f, point.getY() - bitmap.getHeight(), mPaint);
            } else {
                mPaint.setColor(Color.BLUE);
                canvas.drawCircle(point.getX(), point.getY(), 8f, mPaint);
            }
        }
    }

    @Override
    public void destroyLayer() {
        mPOIs.clear();
    }

    @Override
    public boolean hasData() {
        return !mPOIs.isEmpty();
    }

    @Override
    public boolean onTap(MotionEvent event) {
        if (mMapView == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        for (int i = mPOIs.size() - 1; i >= 0; i--) {
            AbstractPOI poi = mPOIs.get(i);
            Point point = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));
            float dx = point.getX() - event.getX();
            float dy = point.getY() - event.getY();
            if (dx * dx + dy * dy <= TAP_RADIUS * TAP_RADIUS) {
                if (mMapView.getTapPOILayer() != null) {
                    mMapView.getTapPOILayer().setPOI(poi);
                }
                return true;
            }
        }
        return false;
    }
}
