/*
 * Extends a common gallery with a pseudo-3D carousel look: each child is pushed down, moved back
 * in depth and faded according to how far its center sits from the gallery center. drawChild asks
 * getNormalizedOffset for a value in [-1, 1]. transformChild turns that value into a camera matrix
 * stored in the shared mMatrix field, and the canvas then draws the child through that matrix. On
 * API level 15 or lower, children draw without this effect. Flings are forced to a fixed speed,
 * and the setters change the drop and depth amounts.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.CommonGallery;
import com.mirero.base.utils.ScreenUtils;

public class MovieHomeGallery extends CommonGallery {
    private Camera mCamera;
    private Matrix mMatrix;
    /**
     * item的y轴偏移量，该值是个正整数，向下为正，向上为负(在一些边界情况下会将item从新绘制到载体层上)。
     */
    private int mYOffset;
    /**
     * item的z轴偏移量，该值是个正整数，表示item向底部移动距离
     */
    private int mZOffset;

    public MovieHomeGallery(Context context) {
        super(context);
        init(context);
    }

    public MovieHomeGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieHomeGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mCamera = new Camera();
        mMatrix = new Matrix();
        // The 17dp drop and the 200dp depth are converted to pixels for this context. On API level
        // 15 or lower, static transformations are switched on, and drawChild skips its own matrix
        // there.
        mYOffset = ScreenUtils.dpToPx(context,17);
        mZOffset = ScreenUtils.dpToPx(context, 200);
        if(Build.VERSION.SDK_INT <= 15) {
            setStaticTransformationsEnabled(true);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean f;
        if(Build.VERSION.SDK_INT > 15) {
            float v = getNormalizedOffset(child);// [-1~1]
            // transformChild must run before concat, because mMatrix is one field that is
            // overwritten for every child.
            transformChild(child, v);
            // Alpha is 1 minus |v| plus 0.3, capped at 1. For v = 0.2 that gives 1.1, capped to 1;
            // v = 0.5 gives 0.8; v = 1 gives the floor of 0.3. Items within 0.3 of the center
            // therefore stay fully opaque.
            child.setAlpha(1 - Math.abs(v) + 0.3f > 1 ? 1 : 1 - Math.abs(v) + 0.3f);
            // Saving the canvas and restoring to that count keeps this child's matrix from leaking
            // into the next child's drawing.
            final int sc = canvas.save();
            canvas.concat(mMatrix);
            f = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(sc);
        }else {
            f = super.drawChild(canvas, child, drawingTime);
        }
        return f;
    }

    /**
     * 
     * @param child 当前子View
     * @param v 该child在Gallery上的偏移量，范围是[-1~1]
     */
    private void transformChild(View child, float v) {
        // The pivot x is the child's left edge plus half its measured width. The pivot y is half
        // its measured height, with no top offset added.
        final int left = child.getLeft();
        final int cCenterX = child.getMeasuredWidth() >> 1;
        final int cCenterY = child.getMeasuredHeight() >> 1;
        final int centerX = cCenterX + left;
        final int centerY = cCenterY;
        // Saving and restoring the camera keeps each child's translation from piling onto the
        // previous one.
        mCamera.save();
        // Within 0.01 of the center the drop is zeroed, so the centered item sits level. For
        // example, v = 0.5 with the defaults drops a child by 8.5dp and pushes it 100dp back.
        float yOffset = (Math.abs(v) > 0.01f ? Math.abs(v) * mYOffset : 0);//y轴偏移量计算
        float zOffset = Math.abs(v) * mZOffset;//z轴偏移量计算
        mCamera.translate(0, yOffset, zOffset);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // Shifting by minus the pivot before and plus the pivot after makes the camera projection
        // act around the child's center instead of the canvas origin.
        mMatrix.preTranslate(-centerX, -centerY);
        mMatrix.postTranslate(centerX, centerY);
    }

    private float getNormalizedOffset(View view) {
        int centerX = getCenterX();
        int childCenterX = getChildCenterX(view);
        final int childWidth = view.getWidth();
        // Example: a gallery 1000 wide gives centerX 500. A child 300 wide centered at 900 has
        // offset 400, which is clamped to 300, so the ratio is 0.6. Because the offset is capped
        // at the child width, the ratio reaches ±1 only when the child is at least half as wide as
        // the gallery.
        int offset = childCenterX - centerX;
        if(Math.abs(offset) > childWidth) {
            offset = offset < 0 ? -childWidth : childWidth;
        }
        float normalizedRatio = (1.0f * offset) / centerX;
        // Clamp the ratio to [-1, 1].
        return Math.max(Math.min(normalizedRatio, 1), -1);
    }

    /**
     * Gets the x coordinate of the Gallery center.
     * 
     * @return x coordinate of this Gallery center.
     */
    protected int getCenterX() {
        return getWidth() >> 1;
    }

    /**
     * Gets the center x coordinate of the given child, relative to the Gallery.
     * 
     * @param child
     * @return Center of given child.
     */
    protected int getChildCenterX(View child) {
        return child.getLeft() + (child.getWidth() >> 1);
    }

    /**
     * Flings with a fixed velocity in the direction of the gesture.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the sign of velocityX is kept and the speed is fixed at 400, so every fling uses
        // the same speed. A velocity of exactly zero counts as negative.
        final float velocityX_overlap = velocityX > 0 ? 400.0f : -400.0f;
        return super.onFling(e1, e2, velocityX_overlap, velocityY);
    }

    /**
     * Values are in pixels and replace the dp-based defaults from init. drawChild uses them on its
     * next pass; nothing here requests a redraw.
     */
    public void setYOffset(int yOffset){
        this.mYOffset = yOffset;
    }

    public void setZOffset(int zOffset){
        this.mZOffset = zOffset;
    }
}
