package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;

/**
 * Layer holding the one tapped (selected) POI: a tap on a POI node of the loaded floor selects
 * it; the layer draws its marker and asks listeners for the marker bitmap and the bubble view.
 */
public class TapPOILayer extends BaseMapLayer {

    public interface OnPOITappedListener {
        Bitmap onPOITapped(AbstractPOI poi);
    }

    public interface OnTapPOIDrawListener {
        View onTapPOIDraw(AbstractPOI poi);
    }

    public interface OnPOIRemoveListener {
        void onPOIRemove(View tappedView);
    }

    private static final float TAP_RADIUS = 40f;

    private MapView mMapView;
    private AbstractPOI mPOI;
    private boolean mLocked;
    private int mTapState;
    private View mTappedView;
    private OnPOITappedListener mOnPOITappedListener;
    private OnTapPOIDrawListener mOnTapPOIDrawListener;
    private OnPOIRemoveListener mOnPOIRemoveListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TapPOILayer(MapView mapView) {
        initLayer(mapView);
    }

    @Override
    public void initLayer(MapView mapView) {
        mMapView = mapView;
    }

    public AbstractPOI getPOI() {
        return mPOI;
    }

    public void setPOI(AbstractPOI poi) {
        if (poi == null) {
            removeTappedView();
        }
        mPOI = poi;
        if (mMapView != null) {
            mMapView.selectPoi = poi;
        }
        if (poi != null && mOnTapPOIDrawListener != null) {
            mTappedView = mOnTapPOIDrawListener.onTapPOIDraw(poi);
        }
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    public int getmTapState() {
        return mTapState;
    }

    public void setmTapState(int tapState) {
        mTapState = tapState;
    }

    public void setOnPOITappedListener(OnPOITappedListener listener) {
        mOnPOITappedListener = listener;
    }

    public void setOnTapPOIDrawListener(OnTapPOIDrawListener listener) {
        mOnTapPOIDrawListener = listener;
    }

    public void setOnPOIRemoveListener(OnPOIRemoveListener listener) {
        mOnPOIRemoveListener = listener;
    }

    private void removeTappedView() {
        // Cleared first: the remove listener may clear the layer again.
        AbstractPOI poi = mPOI;
        View tappedView = mTappedView;
        mPOI = null;
        mTappedView = null;
        if (poi != null && mOnPOIRemoveListener != null) {
            mOnPOIRemoveListener.onPOIRemove(tappedView);
        }
    }

    @Override
    public void clearLayer() {
        removeTappedView();
        mPOI = null;
        mLocked = false;
        if (mMapView != null) {
            mMapView.selectPoi = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mPOI == null || mMapView == null) {
            return;
        }
        Point point = mMapView.fromLocation(new Location(mPOI.getX(), mPOI.getY()));
        Bitmap bitmap = mOnPOITappedListener != null ? mOnPOITappedListener.onPOITapped(mPOI) : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, point.getX() - bitmap.getWidth() / 2f, point.getY() - bitmap.getHeight(), mPaint);
        } else {
            mPaint.setColor(Color.RED);
            canvas.drawCircle(point.getX(), point.getY(), 10f, mPaint);
        }
    }

    @Override
    public void destroyLayer() {
        clearLayer();
    }

    @Override
    public boolean hasData() {
        return mPOI != null;
    }

    /**
     * Selects the POI node of the loaded floor nearest to a lifted finger (within TAP_RADIUS
     * pixels). In tap state 103 (a page that shows one given POI, such as the parked car) taps
     * leave the selection as it is.
     */
    @Override
    public boolean onTap(MotionEvent event) {
        if (mMapView == null || mTapState == 103 || event.getAction() != MotionEvent.ACTION_UP
                || mMapView.mConfig.getMapData() == null) {
            return false;
        }
        MapData.PoiNode tapped = null;
        float best = TAP_RADIUS * TAP_RADIUS;
        MapData.PoiNode[] nodes = mMapView.mConfig.getMapData().getPoiNodes();
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] == null) {
                continue;
            }
            Point point = mMapView.fromLocation(new Location(nodes[i].position.x / 1000f, nodes[i].position.y / 1000f));
            float dx = point.getX() - event.getX();
            float dy = point.getY() - event.getY();
            if (dx * dx + dy * dy <= best) {
                best = dx * dx + dy * dy;
                tapped = nodes[i];
            }
        }
        if (tapped == null) {
            return false;
        }
        setPOI(new POI(tapped.id, tapped.position.x / 1000f, tapped.position.y / 1000f, tapped.name,
                mMapView.mConfig.getFloor()));
        return true;
    }
}
