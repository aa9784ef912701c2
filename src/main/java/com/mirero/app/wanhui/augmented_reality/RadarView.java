/*
 * Draws a square radar. The radar image is rotated by the last azimuth, and beneath it each
 * on-view POI from the attached PoiManager appears as a white dot. Dots are placed relative to the
 * user's position, rotated by the plaza direction, and scaled so the manager's radius reaches the
 * view edge minus a small pixel margin. The image is decoded on inflation or attach and recycled
 * on detach; while it is absent, nothing is drawn, dots included.
 */
package com.mirero.app.wanhui.augmented_reality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.data.PoiPoint;

import java.util.List;

public class RadarView extends View {

    /**
     * Pixels kept between the radius circle and the view edge.
     */
    private static final float RADAR_EDGE_SPACE = 5;
    private static final float POI_POINT_RADIUS = 2;

    private int mAzimuth = 0;
    private Bitmap mRadarBitmap;
    private Paint mPoiPaint;
    private PoiManager mPoiManager;
    private Rect mBounds = new Rect();
    private Rect mSrcBounds = new Rect();

    /**
     * Instantiates a new radar view.
     * 
     * @param context the context
     * @param attrs the attrs
     */
    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPoiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPoiPaint.setColor(Color.WHITE);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context) {
        this(context, null);
    }

    public void setPoiManager(PoiManager manager) {
        mPoiManager = manager;
    }

    @Override
    protected void onFinishInflate() {
        if (mRadarBitmap == null) {
            mRadarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_radar_shade);
        }
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRadarBitmap == null) {
            mRadarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ar_radar_shade);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bitmap is recycled on detach and reloaded in onAttachedToWindow on reattach.
        if (mRadarBitmap != null && !mRadarBitmap.isRecycled()) {
            mRadarBitmap.recycle();
        }
        mRadarBitmap = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides are reduced to the smaller measured side, so 300x200 becomes 200x200. This
        // keeps cX equal to cY, so one scale serves both axes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 保证雷达是正方形
        int size = 0;
        if (getMeasuredWidth() > getMeasuredHeight()) {
            size = getMeasuredHeight();
        } else {
            size = getMeasuredWidth();
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mBounds.set(0, 0, getWidth(), getHeight());
        int cX = getWidth() / 2;
        int cY = getHeight() / 2;

        // 绘制雷达底图
        if (mRadarBitmap != null && !mRadarBitmap.isRecycled()) {
            // Dots are drawn only inside the bitmap check, so they disappear together with the
            // image.
            if (mPoiManager != null && !mPoiManager.getPOIList().isEmpty()) {
                List<PoiPoint> poiList = mPoiManager.getPOIList();
                double radius = mPoiManager.getRadius();
                // World units per pixel. With radius 12.5 and a width of 110, cX is 55 and the
                // unit is 12.5 / 50 = 0.25.
                double radarUnit = radius / (cX - RADAR_EDGE_SPACE);
                double curX = Math.abs(mPoiManager.getCurrentXCoordinate());
                double curY = Math.abs(mPoiManager.getCurrentYCoordinate());

                canvas.save();
                // Rotating about the center and then translating to it makes each dot's
                // coordinates offsets from the center in the rotated frame.
                canvas.rotate(mPoiManager.getPlazaDirection(), cX, cY);
                canvas.translate(cX, cY);
                for (PoiPoint poi : poiList) {
                    if (poi.isOnView()) {
                        // Both POI and user coordinates are taken as absolute values. With the
                        // 0.25 unit, a POI at x 20 and a user at x 15 lands 5 / 0.25 = 20 pixels
                        // from the center.
                        float x = (float)((Math.abs(poi.getXPos()) - curX) / radarUnit);
                        float y = (float)((Math.abs(poi.getYPos()) - curY) / radarUnit);
                        canvas.drawCircle(x, y, POI_POINT_RADIUS, mPoiPaint);
                    }
                }
                canvas.restore();
            }
            canvas.save();
            // The image is scaled from its own size onto the full view bounds and turned by the
            // azimuth, independently of the dot rotation.
            canvas.rotate(mAzimuth, cX, cY);
            mSrcBounds.set(0, 0, mRadarBitmap.getWidth(), mRadarBitmap.getHeight());
            canvas.drawBitmap(mRadarBitmap, mSrcBounds, mBounds, null);
            canvas.restore();
        }
    }

    /**
     * Sets the azimuth.
     * 
     * @param azimuth the new azimuth
     */
    public void setAzimuth(int azimuth) {
        // invalidate schedules onDraw, so the new heading shows on the next frame.
        mAzimuth = azimuth;
        invalidate();
    }
}
