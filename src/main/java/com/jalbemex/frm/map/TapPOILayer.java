package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.Point;

/**
 * Layer holding the one tapped (selected) POI: it draws its marker and asks listeners for the
 * marker bitmap and the bubble view.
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
        if (mPOI != null && mOnPOIRemoveListener != null) {
            mOnPOIRemoveListener.onPOIRemove(mTappedView);
        }
        mTappedView = null;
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

    @Override
    public boolean onTap(MotionEvent event) {
        return false;
    }
}
