package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Layer drawing the compass icon in a corner of the map, rotated with the map angle.
 * Position 0 is top left, 1 top right, 2 bottom left, 3 bottom right.
 */
public class CompassLayer extends BaseMapLayer {

    private static final float MARGIN = 20f;

    private MapView mMapView;
    private Bitmap mBitmap;
    private int mPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CompassLayer(MapView mapView, Bitmap bitmap) {
        mBitmap = bitmap;
        initLayer(mapView);
    }

    @Override
    public void initLayer(MapView mapView) {
        mMapView = mapView;
    }

    public void setmPosition(int position) {
        mPosition = position;
    }

    @Override
    public void clearLayer() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mBitmap == null || mBitmap.isRecycled() || mMapView == null) {
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float left = (mPosition == 1 || mPosition == 3) ? mMapView.getWidth() - MARGIN - w : MARGIN;
        float top = (mPosition == 2 || mPosition == 3) ? mMapView.getHeight() - MARGIN - h : MARGIN;
        canvas.save();
        canvas.rotate(mMapView.getMapAngle(), left + w / 2f, top + h / 2f);
        canvas.drawBitmap(mBitmap, left, top, mPaint);
        canvas.restore();
    }

    @Override
    public void destroyLayer() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent event) {
        return false;
    }
}
