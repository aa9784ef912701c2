/*
 * Draws a thumbnail bitmap of the seat-selection view, unscaled, at its top-left corner.
 * setThumbBitmap swaps the bitmap and requests a redraw; until a bitmap is set, only the base View
 * drawing happens.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选座view的缩略图view.
 * 
 */
public class SeatSelectThumbView extends View
{
    private Bitmap mThumbBitmap;

    public SeatSelectThumbView(Context context)
    {
        this(context, null);
    }

    public SeatSelectThumbView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SeatSelectThumbView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Skips a recycled bitmap, because drawing a recycled bitmap on a Canvas throws.
        if (mThumbBitmap != null && !mThumbBitmap.isRecycled()) {
            canvas.drawBitmap(mThumbBitmap, 0, 0, null);
        }
    }

    /**
     * 设置缩略图bitmap.
     */
    public void setThumbBitmap(Bitmap bitmap)
    {
        // A null bitmap is ignored, so the previous thumbnail stays; this method cannot clear it.
        if (bitmap != null) {
            mThumbBitmap = bitmap;
            // 刷新
            invalidate();
        }
    }
}
