package com.galvalio.basecore.commonUI.widget.image;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.galvalio.basecore.commonUI.widget.gesture.DoubleTapDetector;
import com.galvalio.basecore.commonUI.widget.gesture.GestureCallback;
import com.galvalio.basecore.commonUI.widget.gesture.OnPhotoTapListener;
import com.galvalio.basecore.commonUI.widget.gesture.OnScaleListener;
import com.galvalio.basecore.commonUI.widget.gesture.OnViewTapListener;
import com.galvalio.basecore.commonUI.widget.gesture.ScaleDragDetector;

import java.lang.ref.WeakReference;

/**
 * Makes a DraweeView zoomable: pinch to scale between the minimum and maximum scale, drag and
 * fling the zoomed image, double tap to step through the scales (DoubleTapDetector), and taps
 * reported as photo or view taps. The view draws its image through {@link #getDrawMatrix()}.
 */
public class Attacher implements View.OnTouchListener, GestureCallback {

    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final long ZOOM_DURATION = 200L;

    private final WeakReference<DraweeView<GenericDraweeHierarchy>> draweeView;
    private final Matrix matrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleDragDetector scaleDragDetector;
    private final GestureDetector gestureDetector;

    private float minScale = DEFAULT_MIN_SCALE;
    private float midScale = DEFAULT_MID_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private int imageWidth = -1;
    private int imageHeight = -1;

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private OnScaleListener scaleListener;
    private View.OnLongClickListener longClickListener;
    private FlingRunnable flingRunnable;

    public Attacher(DraweeView<GenericDraweeHierarchy> view) {
        draweeView = new WeakReference<DraweeView<GenericDraweeHierarchy>>(view);
        view.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
        view.setOnTouchListener(this);
        scaleDragDetector = new ScaleDragDetector(view.getContext(), this);
        gestureDetector = new GestureDetector(view.getContext(), new LongPressListener());
        gestureDetector.setOnDoubleTapListener(new DoubleTapDetector(this));
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return draweeView.get();
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    /**
     * Tells the attacher the size of the loaded image; the zoom is reset.
     */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        resetMatrix();
    }

    public void resetMatrix() {
        matrix.reset();
        checkBounds();
        invalidate();
    }

    /**
     * Where the image is drawn, in view coordinates; null while the image size is unknown.
     */
    public RectF getDisplayRect() {
        DraweeView<GenericDraweeHierarchy> view = getDraweeView();
        if (view == null || imageWidth < 0 || imageHeight < 0) {
            return null;
        }
        displayRect.set(0, 0, imageWidth, imageHeight);
        view.getHierarchy().getActualImageBounds(displayRect);
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMinimumScale(float scale) {
        minScale = scale;
    }

    public void setMediumScale(float scale) {
        midScale = scale;
    }

    public void setMaximumScale(float scale) {
        maxScale = scale;
    }

    public void setScale(float scale, boolean animate) {
        View view = getDraweeView();
        if (view != null) {
            setScale(scale, view.getRight() / 2f, view.getBottom() / 2f, animate);
        }
    }

    /**
     * Zooms to scale around the focal point (view coordinates); a scale outside the minimum and
     * maximum is ignored.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        View view = getDraweeView();
        if (view == null || scale < minScale || scale > maxScale) {
            return;
        }
        if (animate) {
            view.post(new ZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            float factor = scale / getScale();
            matrix.postScale(factor, factor, focalX, focalY);
            checkBoundsAndInvalidate();
        }
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnScaleListener(OnScaleListener listener) {
        scaleListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            cancelFling();
        }
        scaleDragDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
                && getScale() < minScale) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                v.post(new ZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
            }
        }
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        View view = getDraweeView();
        if (view == null || scaleDragDetector.isScaling()) {
            return;
        }
        matrix.postTranslate(dx, dy);
        checkBoundsAndInvalidate();
        // Hand the drag back to the parent (e.g. a pager) once the image edge is reached.
        RectF rect = getDisplayRect();
        ViewParent parent = view.getParent();
        if (parent != null && rect != null) {
            boolean atLeft = rect.left >= 0 && dx > 0;
            boolean atRight = rect.right <= view.getWidth() && dx < 0;
            if (atLeft || atRight) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        View view = getDraweeView();
        if (view == null) {
            return;
        }
        flingRunnable = new FlingRunnable(view);
        flingRunnable.fling(view.getWidth(), view.getHeight(), (int) velocityX, (int) velocityY);
        view.post(flingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale / 2f || scaleFactor > 1f)) {
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkBoundsAndInvalidate();
            if (scaleListener != null) {
                scaleListener.onScale(scaleFactor, focusX, focusY);
            }
        }
    }

    @Override
    public void onScaleEnd() {
    }

    private void cancelFling() {
        if (flingRunnable != null) {
            flingRunnable.cancel();
            flingRunnable = null;
        }
    }

    private void invalidate() {
        View view = getDraweeView();
        if (view != null) {
            view.invalidate();
        }
    }

    private void checkBoundsAndInvalidate() {
        if (checkBounds()) {
            invalidate();
        }
    }

    /**
     * Keeps the image on screen: centred along an axis where it is smaller than the view, else
     * with no gap at its edges.
     */
    private boolean checkBounds() {
        View view = getDraweeView();
        RectF rect = getDisplayRect();
        if (view == null || rect == null) {
            return false;
        }
        float deltaX = 0;
        float deltaY = 0;
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        matrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            View view = getDraweeView();
            if (longClickListener != null && view != null) {
                longClickListener.onLongClick(view);
            }
        }
    }

    private class ZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final float zoomStart;
        private final float zoomEnd;
        private final long startTime = System.currentTimeMillis();
        private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        ZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            View view = getDraweeView();
            if (view == null) {
                return;
            }
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            float factor = scale / getScale();
            matrix.postScale(factor, factor, focalX, focalY);
            checkBoundsAndInvalidate();
            if (t < 1f) {
                view.postOnAnimation(this);
            }
        }
    }

    private class FlingRunnable implements Runnable {
        private final OverScroller scroller;
        private final View view;
        private int currentX;
        private int currentY;

        FlingRunnable(View view) {
            this.view = view;
            scroller = new OverScroller(view.getContext());
        }

        void cancel() {
            scroller.forceFinished(true);
        }

        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int minX = 0;
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int minY = 0;
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                matrix.postTranslate(currentX - newX, currentY - newY);
                invalidate();
                currentX = newX;
                currentY = newY;
                view.postOnAnimation(this);
            }
        }
    }
}
