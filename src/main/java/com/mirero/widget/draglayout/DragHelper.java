package com.mirero.widget.draglayout;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical drag helper for DragLayout subclasses, built on the support library's ViewDragHelper.
 * Children keep their left position; Callback.clampDragTop bounds the top.
 */
public class DragHelper {

    private final ViewDragHelper helper;
    private final Callback callback;

    private DragHelper(ViewGroup parent, float sensitivity, Callback callback) {
        this.callback = callback;
        this.helper = ViewDragHelper.create(parent, sensitivity, new Adapter(callback));
    }

    public static DragHelper create(ViewGroup parent, float sensitivity, Callback callback) {
        return new DragHelper(parent, sensitivity, callback);
    }

    public int getTouchSlop() {
        return helper.getTouchSlop();
    }

    public void captureChildView(View child, int pointerId) {
        helper.captureChildView(child, pointerId);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public void cancel() {
        helper.cancel();
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    /**
     * Slides the captured view (or, with none captured, nothing) to finalLeft/finalTop. The
     * start position is where the view is now; startLeft and startTop are not used for moving.
     */
    public boolean smoothSlideViewTo(int startLeft, int startTop, int finalLeft, int finalTop) {
        View captured = helper.getCapturedView();
        if (captured == null) {
            return false;
        }
        return helper.smoothSlideViewTo(captured, finalLeft, finalTop);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        if (helper.getCapturedView() == null) {
            return false;
        }
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    public abstract static class Callback {

        /** The drag state: 0 idle, 1 dragging, 2 settling. */
        public void onStateChanged(int state) {
        }

        public void onPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public int clampDragTop(View child, int top, int dy) {
            return top;
        }

        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewReleased(View releasedChild, float xVel, float yVel) {
        }
    }

    private static class Adapter extends ViewDragHelper.Callback {
        private final Callback callback;

        Adapter(Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return callback.tryCaptureView(child, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            callback.onStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            callback.onPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            callback.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return callback.clampDragTop(child, top, dy);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return Math.max(1, child.getHeight());
        }
    }
}
