/*
 * Adds a depth effect to a common gallery on API levels above 15. Each child is drawn through a
 * Camera-derived matrix that pushes it down and back in proportion to its distance from the
 * gallery centre, and it fades as it moves away. getOffsetRatio turns that distance into a ratio
 * in [-1, 1], transformChild writes the matching matrix into a shared field, and drawChild applies
 * the matrix around the child's draw call. Flings are forced to one fixed speed.
 */
package com.galvalio.movie.mvc.view;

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

public class MovieHomeGallery extends CommonGallery{
    private Camera camera;

    /**
     * Pixel amounts reached at full offset (ratio ±1): yOffset moves the child down and zOffset
     * pushes it away from the camera. The defaults are 17 dp and 200 dp.
     */
    private int yOffset;
    private int zOffset;

    /**
     * Reused for every child. transformChild overwrites it, so it must run just before the concat
     * in drawChild.
     */
    private Matrix matrix;



    public MovieHomeGallery(Context context) {
        super(context);
        this.init(context);
    }

    public MovieHomeGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public MovieHomeGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private void init(Context context){
        this.camera = new Camera();
        matrix = new Matrix();


        this.yOffset = ScreenUtils.dp2px(context, 17.0F);
        this.zOffset = ScreenUtils.dp2px(context, 200.0F);
        // SDK 15及以下系统，需开启静态变换才能对gallery进行变换
        if(android.os.Build.VERSION.SDK_INT <= 15){
            this.setStaticTransformationsEnabled(true);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if ((Build.VERSION.SDK_INT > 15)) {
            float offsetRatio = getOffsetRatio(child);
            transformChild(child,offsetRatio);
            // Alpha is 1.3 - |ratio| capped at 1. Children within 0.3 of the centre stay fully
            // opaque and an edge child drops to 0.3; at ratio 0.556, alpha is 0.744.
            float  alphaOffset = 1 - Math.abs(offsetRatio) + 0.3f;
            child.setAlpha(alphaOffset > 1 ? 1 : alphaOffset);
            int saveCount = canvas.save();
            canvas.concat(matrix);
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(saveCount);
            return result;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    private void transformChild(View child, float offsetRatio){
        int centerX = (child.getMeasuredWidth() >> 1) + child.getLeft();
        int centerY = (child.getMeasuredHeight() >> 1);
        camera.save();

        float yOff =  Math.abs(offsetRatio) > 0.01f ? Math.abs(offsetRatio) * yOffset : 0;
        camera.translate(0f, yOff, Math.abs(offsetRatio) * zOffset);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the child's centre to the origin before the camera transform, and back afterward,
        // makes the effect scale about that centre. centerY leaves out the child's top, so it is
        // the midpoint of the child's own height.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    private float getOffsetRatio(View child) {
        int galleryCenterX = getCenterX();
        int viewCenterX = getViewCenterX(child);
        int width = child.getWidth();
        int offset = viewCenterX - galleryCenterX;
        // The offset is first capped at one child width, then divided by half the gallery width
        // and clamped to [-1, 1]. Example: a gallery 1080 px wide and a child 300 px wide at left
        // 700 give a centre of 850 and an offset of 310, which is capped to 300, so the ratio is
        // 300 / 540 ≈ 0.556.
        if(Math.abs(offset) > width){
            offset = offset < 0 ? -width : width;
        }
        return Math.max(Math.min(offset / (galleryCenterX*1.0f),1f),-1f);
    }

    protected int getCenterX(){
        return getWidth() >> 1;
    }

    protected int getViewCenterX(View view){
        return view.getLeft() + (view.getWidth() >> 1);
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any fling, fast or slow, is replaced by ±400 px/s in its direction, so swipe speed has
        // no effect. A velocity of exactly 0 becomes -400.
        velocityX = (velocityX > 0)? 400 : -400;
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * 设定Icon的缩放因子
     * @param iconZ
     */
    public void setZOffset(int iconZ){
        // Takes effect on the next draw, since nothing here invalidates the view.
        this.zOffset = iconZ;
    }

    /**
     * 设定当前选中的Icon的位置变换因子
     * @param currentIconZ
     */
    public void setYOffset(int currentIconZ){
        this.yOffset = currentIconZ;
    }

}
