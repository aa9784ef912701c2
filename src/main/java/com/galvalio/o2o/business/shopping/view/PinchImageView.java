package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * Image view that zooms with a two-finger pinch, pans while zoomed and resets on a double tap.
 */
public class PinchImageView extends GalvalioImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 4.0f;

    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new PanListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the view keeps the touch stream so the pager does not swipe.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
        }
        return true;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Back to the unzoomed, centred picture.
     */
    public void reset() {
        scale = MIN_SCALE;
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(0);
        setTranslationY(0);
    }

    private void applyScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        setScaleX(scale);
        setScaleY(scale);
        clampTranslation(getTranslationX(), getTranslationY());
    }

    // Keeps the zoomed picture covering the view; unzoomed it stays centred.
    private void clampTranslation(float tx, float ty) {
        float maxX = getWidth() * (scale - 1) / 2f;
        float maxY = getHeight() * (scale - 1) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, tx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, ty)));
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            applyScale(scale * detector.getScaleFactor());
            return true;
        }
    }

    private class PanListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scale > MIN_SCALE) {
                clampTranslation(getTranslationX() - distanceX * scale, getTranslationY() - distanceY * scale);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            reset();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return performClick();
        }
    }
}
