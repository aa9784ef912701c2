/*
 * A CommonGallery that adds a depth effect and its own touch handling. On SDK levels above 15,
 * drawChild turns each child's distance from the gallery centre into a ratio in -1..1. It builds a
 * Camera matrix that shifts the child down and away by that ratio around the child's centre, fades
 * the child a little, and draws it through that matrix. The camera and matrix fields are reused
 * for every child. Flings always run at a fixed speed, and touch interception leaves
 * vertical-leaning moves to the children.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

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

public class ARSMGallery extends CommonGallery {

    private Camera camera;
    private Matrix matrix;
    private int yOffset;
    private int zOffset;

    private float downX;
    private float downY;

    public ARSMGallery(Context context) {
        super(context);
        initView(context);
    }

    public ARSMGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ARSMGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        camera = new Camera();
        matrix = new Matrix();
        yOffset = ScreenUtils.dipToPx(context, 17);
        zOffset = ScreenUtils.dipToPx(context, 200);
        if(Build.VERSION.SDK_INT <= 15) {
            setStaticTransformationsEnabled(true);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = true;

        if(Build.VERSION.SDK_INT > 15) {
            float offset = getNormalizedOffset(child);
            applyTransform(child, offset);
            // Alpha runs from 1 at the centre down to 0.8 at a ratio of ±1, capped at 1. A ratio
            // of 0.5 gives 1.3, which is capped to 1, so only children past a ratio of 0.8
            // actually fade.
            float alpha = 1 - Math.abs(offset) + 0.8f;
            child.setAlpha(alpha > 1 ? 1 : alpha);
            int save = canvas.save();
            canvas.concat(matrix);
            ret = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);
        } else {
            ret = super.drawChild(canvas, child, drawingTime);
        }
        return ret;
    }

    private void applyTransform(View v, float offsetRatio) {
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        int offset = v.getLeft();

        int cX = (width >> 1) + offset;
        int cY = height >> 1;

        camera.save();

        float yTrans = 0f;
        // Below a ratio of 0.01 the child is not moved down, but the push along z still applies.
        if(Math.abs(offsetRatio) > 0.01f) {
            yTrans = Math.abs(offsetRatio) * yOffset;
        }
        camera.translate(0, yTrans,
            Math.abs(offsetRatio) * zOffset);

        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the transform and back after it makes the camera
        // transform act around the child's centre.
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }

    private float getNormalizedOffset(View v) {
        float ret = 0f;

        int centerX = getCenterX();
        int cX = getChildCenterX(v);
        int width = v.getWidth();
        int off = cX - centerX;
        // The raw distance is capped at one child width before it is divided by half the gallery
        // width. A gallery 1000 wide with a child 300 wide centred at 750 gives 250 / 500 = 0.5; a
        // child centred at 1200 is capped to 300, giving 0.6.
        if(Math.abs(off) > width) {
            off = off < 0 ? -width : width;
        }
        float offset = off;
        ret = offset / (centerX * 1.0f);
        ret = Math.max(Math.min(ret, 1f), -1f);

        return ret;
    }

    protected int getCenterX() {
        return getWidth() >> 1;
    }

    protected int getChildCenterX(View v) {
        return v.getLeft() + (v.getWidth() >> 1);
    }

    /**
     * @param yOffset y轴偏移量
     */
    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * @param zOffset z轴偏移量
     */
    public void setZOffset(int zOffset) {
        this.zOffset = zOffset;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 固定fling的速度
        velocityX = velocityX > 0 ? 400 : -400;
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = true;
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            // The down event is also fed to the gallery's own touch handling so its gesture
            // tracking starts, then control falls through to the default case.
            super.onTouchEvent(event);
         default:
            ret = super.onInterceptTouchEvent(event);
            break;
        case MotionEvent.ACTION_MOVE:
            float currX = event.getX();
            float currY = event.getY();
            float distanceX = Math.abs(currX - downX);
            float distanceY = Math.abs(currY - downY);
            // Intercepts only when horizontal travel exceeds twice the vertical travel: 30 across
            // and 10 down intercepts, while 30 across and 15 down leaves the move to the child.
            ret = !(2 * distanceY >= distanceX);
            break;
        }
        return ret;
    }
}
