/*
 * Gallery that draws each child with a 3D cascade: children farther from the center are pushed
 * back in depth, faded toward minAlpha and, when maxRotation is non-zero, turned around the Y
 * axis. The settings come from the CascadeGallery styleable attributes. Touch can be switched off,
 * in which case the gallery intercepts events from its children without scrolling, and flings
 * never move it.
 */
package com.galvalio.o2o.ffcommon.view.cascade;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;

import com.galvalio.basecore.commonUI.widget.CommonGallery;
import com.galvalio.o2o.R;

public class CascadeGallery extends CommonGallery {
    private int maxRotation;
    private float minAlpha;

    private Camera mCamera = new Camera();
    private boolean touchEnabled = true;

    public CascadeGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CascadeGallery);
            // Reads by raw index: rotation at 1 defaulting to 0, minimum alpha at 0 defaulting to
            // 0.8, touch at 2 defaulting to true.
            maxRotation = ta.getInteger(1, 0);
            minAlpha = ta.getFloat(0, 0.8f);
            touchEnabled = ta.getBoolean(2, true);
            ta.recycle();
        }
    }

    public int getMaxRotation() {
        return maxRotation;
    }

    /**
     * Set maximum degree of rotation.
     *
     * @param maxRotation degree
     */
    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // On Jelly Bean and later the child is scheduled for a redraw each time, so this
        // transformation is computed again on the next frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            child.postInvalidate();
        }
        final int galleryWidth = getWidth();
        final int childWidth = child.getWidth();
        final int childHeight = child.getHeight();
        final int childCenter = getViewCenter(child);
        // The offset grows with the distance from the gallery center measured in child widths, in
        // integer arithmetic: a child one width away gets dpToPx(80), i.e. 80dp.
        float offset = dpToPx(80) * (getCenterOfGallery() - childCenter) / childWidth;

        // zoom is the child's signed position relative to half of galleryWidth + childWidth,
        // clamped to [-1, 1]; e.g. gallery 1000, child 200, child center 800 gives (800 - 500) /
        // 600 = 0.5.
        final float zoom =
                Math.min(1f, Math.max(-1f, (childCenter - galleryWidth / 2) * (1f / ((galleryWidth + childWidth) / 2.0f))));

        // Alpha falls linearly from 1 at the center to minAlpha at the edge; with minAlpha 0.8 and
        // zoom 0.5 it is 0.9.
        final float alpha = 1 + (minAlpha - 1) * Math.abs(zoom);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(alpha);

        final Matrix imageMatrix = t.getMatrix();
        mCamera.save();
        // Depth is -25dp plus the absolute offset, so an off-center child gets a larger z than the
        // centered one.
        mCamera.translate(0, 0, -dpToPx(25) + Math.abs(offset));
        if (maxRotation != 0) {
            final int maxAngle = maxRotation;
            // Rotation scales with zoom; with maxRotation 30 and zoom 0.5 the child turns -15
            // degrees.
            mCamera.rotateY((int) (-zoom * maxAngle));
        }

        mCamera.getMatrix(imageMatrix);
        // save and restore stop the single shared camera from carrying one child's translation and
        // rotation into the next.
        mCamera.restore();


        // Moving the origin to the child's center before the camera matrix and back afterwards
        // makes depth and rotation apply around the center rather than the top-left corner.
        imageMatrix.preTranslate(-(childWidth / 2), -(childHeight / 2));
        imageMatrix.postTranslate(childWidth / 2, childHeight / 2);

        return true;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Position of the selected child among the currently visible children.
        int selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();

        if (i >= selectedIndex && i >= selectedIndex) {
            // From the selected index onward the order is reversed: with 5 children and selected
            // index 2, step 2 draws child 4, step 3 child 3 and step 4 child 2, so the selected
            // child is drawn last and sits on top.
            return childCount - 1 - i + selectedIndex;
        }

        return i;
    }

    private int getCenterOfGallery() {
        return (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
    }

    private int getViewCenter(View child) {
        return child.getLeft() + child.getWidth() / 2;
    }

    public void setTouchAble(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every child is invalidated on each touch event so their transformations refresh while
        // dragging.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.invalidate();
            }
        }
        if (touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // With touch disabled the gallery claims every event, so children never receive it and
        // onTouchEvent then returns false.
        return true;
    }

    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (dp < 0) {
            // Negative values round away from zero like positive ones, e.g. -7dp at density 1.5
            // gives -11.
            return -(int) ((-dp * density) + 0.5f);
        }
        return (int) ((dp * density) + 0.5f);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning false without calling the parent skips fling scrolling, so the gallery does
        // not coast after a swipe.
        return false;
    }

}
