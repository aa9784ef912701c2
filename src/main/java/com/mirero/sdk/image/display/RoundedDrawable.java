package com.mirero.sdk.image.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap scaled to the bounds (less the margin on each side) with rounded corners of the
 * given radius; with topOnly only the top corners are rounded.
 */
public class RoundedDrawable extends Drawable {

    protected final float cornerRadius;
    protected final int margin;
    protected final boolean topOnly;
    protected final RectF mRect = new RectF();
    protected final RectF mBitmapRect;
    protected final BitmapShader bitmapShader;
    protected final Paint paint;
    protected final Bitmap mBitmap;

    public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
        this(bitmap, cornerRadius, margin, false);
    }

    public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin, boolean topOnly) {
        this.mBitmap = bitmap;
        this.cornerRadius = cornerRadius;
        this.margin = margin;
        this.topOnly = topOnly;
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setRectToRect(mBitmapRect, mRect, Matrix.ScaleToFit.FILL);
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, paint);
        if (topOnly && cornerRadius > 0) {
            // square off the bottom corners
            canvas.drawRect(mRect.left, mRect.bottom - cornerRadius, mRect.right, mRect.bottom, paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
