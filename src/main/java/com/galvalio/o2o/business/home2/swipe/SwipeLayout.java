package com.galvalio.o2o.business.home2.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose top (last) child can be dragged to the left to reveal the bottom (first) child,
 * e.g. a "cancel follow" button, at the right edge. With click-to-close a tap on an open row
 * closes it.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean clickToClose;
    private float downX;
    private float downY;
    private boolean isBeingDragged;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            close();
        }
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    /** The surface is the child on top; the bottom child lies under its right end. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        int left = surface.getLeft() - getPaddingLeft();
        if (left == 0) {
            return Status.Close;
        }
        if (left == -getDragDistance()) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveSurfaceTo(getPaddingLeft() - getDragDistance(), smooth);
    }

    /** Closes the row at once, e.g. before a recycled row shows new data. */
    public void close() {
        close(false);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(getPaddingLeft(), smooth);
    }

    public void closeSwipe() {
        close(false);
    }

    public void reset() {
        close(false);
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(left - surface.getLeft());
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keep an open row open across layouts.
        Status status = getOpenStatus();
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int r = getWidth() - getPaddingRight();
            bottomView.layout(r - width, bottomView.getTop(), r, bottomView.getBottom());
        }
        if (status == Status.Open) {
            View surface = getSurfaceView();
            if (surface != null) {
                surface.offsetLeftAndRight(getPaddingLeft() - getDragDistance() - surface.getLeft());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isBeingDragged = false;
                dragHelper.processTouchEvent(ev);
                // A tap on the surface of an open row goes to onTouchEvent so it can close it; the
                // revealed bottom view keeps its own clicks.
                if (clickToClose && getOpenStatus() != Status.Close && isOnSurface(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isBeingDragged = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragHelper.processTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    dragHelper.processTouchEvent(ev);
                } else {
                    dragHelper.cancel();
                }
                break;
            default:
                dragHelper.processTouchEvent(ev);
                break;
        }
        return isBeingDragged;
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        return surface != null && ev.getX() >= surface.getLeft() && ev.getX() < surface.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (!isBeingDragged && Math.abs(dx) > touchSlop) {
                isBeingDragged = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (action == MotionEvent.ACTION_UP && !isBeingDragged && clickToClose
                && getOpenStatus() != Status.Close) {
            dragHelper.cancel();
            close(true);
            return true;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView() && getBottomView() != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int start = getPaddingLeft();
            return Math.max(start - getDragDistance(), Math.min(start, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int start = getPaddingLeft();
            int distance = getDragDistance();
            boolean toOpen;
            if (xvel < 0) {
                toOpen = true;
            } else if (xvel > 0) {
                toOpen = false;
            } else {
                toOpen = releasedChild.getLeft() < start - distance / 2;
            }
            dragHelper.settleCapturedViewAt(toOpen ? start - distance : start, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
