/*
 * Hosts a first child that can be dragged upward by up to the header's height less a ceiling
 * margin, deciding per gesture whether this layout drags it or its children scroll.
 * dispatchTouchEvent and onInterceptTouchEvent compare each MOVE with the last DOWN point and
 * either capture the child through DragHelper or hand the gesture on. The helper's callbacks call
 * clampDragTop, which keeps dragOffset and atCeiling current. On reaching the upper limit it sets
 * pendingDownEvent and needsRedispatch, so a following event is rewritten as a fresh DOWN and the
 * gesture restarts for whichever side should own it. A weakly held listener answers whether the
 * content can still scroll up.
 */
package com.mirero.widget.draglayout;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.widget.R;

import java.lang.ref.WeakReference;

public class DragFullViewLayout extends DragLayout {
    private View draggedView;
    private View headerView;
    /**
     * Top of the dragged child in pixels: 0 at rest and negative when pulled up, down to the limit
     * -getHeaderTop() + ceilingHeight that clampDragTop enforces.
     */
    private int dragOffset;
    private DragHelper dragHelper;
    /**
     * Pixels kept free above the dragged view when it is fully pulled up.
     */
    private int ceilingHeight = 0;
    /**
     * Set once the view sits at the upper limit with content visible; while set, upward moves go
     * to the children rather than the drag.
     */
    private boolean atCeiling;
    private float downX;
    private float downY;
    private int measuredHeight;
    private View contentView;
    private PositionChangeListener positionListener;
    private StateChangeListener stateListener;
    /**
     * Both are set on reaching the limit: this one rewrites the very next event as DOWN, and
     * needsRedispatch does so once more for a downward move the children cannot scroll.
     */
    private boolean pendingDownEvent;
    private boolean needsRedispatch;
    private int dragState;

    public DragFullViewLayout(Context context) {
        this(context, null);
    }

    public DragFullViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFullViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = DragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header and content are looked up by id and may be absent; the header then counts as
        // height 0 and the content as not visible.
        draggedView = getChildAt(0);
        headerView = findViewById(R.id.header_view);
        contentView = findViewById(R.id.content_view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // After the view snapped to the ceiling, the next event is sent as a new DOWN
        // so the children can take over the gesture.
        if (pendingDownEvent) {
            ev.setAction(MotionEvent.ACTION_DOWN);
            pendingDownEvent = false;
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        float dx, dy;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                dx = Math.abs(x - downX);
                dy = Math.abs(y - downY);

                // Only vertical moves past the touch slop count; dy is then taken again with its
                // sign, positive meaning the finger moves down.
                if (dy > dragHelper.getTouchSlop()) {
                    dy = y - downY;

                    // Pulling down from a raised view whose children are at their top: re-enable
                    // interception and restart the gesture as DOWN so onInterceptTouchEvent can
                    // take it.
                    if (dy > 0 && (atCeiling || dragOffset < 0)) {
                        if (!canChildScrollUp()) {
                            if (needsRedispatch) {
                                requestDisallowInterceptTouchEvent(false);
                                ev.setAction(MotionEvent.ACTION_DOWN);
                                needsRedispatch = false;
                            }
                        }
                    }

                    // Pushing up: this layout may intercept while the view is below the limit; at
                    // the limit interception is switched off so the children scroll.
                    if (dy < 0) {
                        if (draggedView.getTop() > -getHeaderTop() + ceilingHeight) {
                            requestDisallowInterceptTouchEvent(false);
                        } else {
                            requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        boolean interceptTouchEvent = false;
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            final float x = ev.getX();
            final float y = ev.getY();
            float dx, dy;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    dx = Math.abs(x - downX);
                    dy = Math.abs(y - downY);

                    final int mt = dragHelper.getTouchSlop();

                    // Mostly horizontal gesture: leave it to the children
                    if (dy > mt && (dx > dy && dx - dy > mt * 1.5)) {
                        // Resetting the down point makes later slop checks measure from here. With
                        // slop 8, dx 30 and dy 10 pass all three tests (10 > 8, 30 > 10, 20 > 12).
                        downX = x;
                        downY = y;
                        return false;
                    }

                    if (dy > mt) {
                        dy = y - downY;

                        // Pulling down from the ceiling or a raised position drags the view only
                        // when the children cannot scroll up; otherwise they keep the gesture.
                        if (dy > 0 && (atCeiling || dragOffset < 0)) {
                            if (!canChildScrollUp()) {
                                interceptTouchEvent = true;
                                dragHelper.captureChildView(draggedView, pointerId);
                            } else {
                                return false;
                            }
                        }

                        // Pushing up below the ceiling always drags the view.
                        if (dy < 0 && !atCeiling) {
                            interceptTouchEvent = true;
                            dragHelper.captureChildView(draggedView, pointerId);
                        }
                    }
                }
            }
            // Every non-ending event reaches the helper, even when this method returns false.
            dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            dragHelper.cancel();
        }
        return interceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper moves the captured view; returning true keeps the rest of the gesture coming
        // here.
        dragHelper.processTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final float mx = event.getX();
                final float my = event.getY();
                downX = mx;
                downY = my;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragHelper.cancel();
                break;
        }
        return true;
    }

    /**
     * False when no listener was set or it has been garbage collected.
     */
    public boolean canChildScrollUp() {
        if (positionListenerRef == null) return false;
        DragLayoutListener positionListener = positionListenerRef.get();
        return positionListener != null && positionListener.canScrollUp();
    }

    public boolean isAtCeiling() {
        return atCeiling;
    }

    /** True while a finger drags the view (drag state 1). */
    public boolean isDragging() {
        return dragState == 1;
    }

    /** True while the view settles after a release (drag state 2). */
    public boolean isAnimating() {
        return dragState == 2;
    }

    /** True when the view is at rest, below the ceiling, and its content is scrolled to the top. */
    public boolean isContentOnTop() {
        return !isAtCeiling() && !canChildScrollUp() && isExpanded();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Children are measured with an unspecified height, so they take their natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }

        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The layout is taller than the given height by the header's height, which leaves room for
        // the header to be pushed above the top.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight + getHeaderHeight());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is laid out. Its bottom stays at the layout's bottom, so a negative
        // offset makes it taller.
        draggedView.layout(0, dragOffset, r - l, b - t);
    }

    @Override
    public void computeScroll() {
        // Advances a running settle one frame and asks for the next frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Uses the header's top from the last layout; onSizeChanged calls it.
     */
    private void updateContentHeight() {
        if (contentView != null) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Content height is the available height minus the header's top, or the whole
            // available height when there is no header.
            layoutParams.height = measuredHeight - (headerView != null ? headerView.getTop() : 0);
            contentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentHeight();
    }

    @Override
    public void setPositionListener(DragLayoutListener listener) {
        if (listener != null) positionListenerRef = new WeakReference<>(listener);
        else positionListenerRef = null;
    }

    public boolean isExpanded() {
        // Also true when the view has been clamped to a non-negative top.
        return dragOffset >= 0;
    }

    public int getHeaderHeight() {
        return headerView != null ? headerView.getMeasuredHeight() : 0;
    }

    /**
     * Upward drag range. With the content gone the range is 0: for a 200 px header and 800 px
     * height, 200 - 800 is negative and becomes 0.
     */
    public int getHeaderTop() {
        int contentTop = 0;
        if (contentView != null && contentView.getVisibility() == View.GONE) {
            contentTop = measuredHeight;
        }
        final int offset = getHeaderHeight() - contentTop;
        return offset > 0 ? offset : 0;
    }

    public boolean isContentVisible() {
        return contentView != null && contentView.getVisibility() != View.GONE;
    }

    public void setOnViewPositionChangeListener(PositionChangeListener l) {
        positionListener = l;
    }

    public void setCeilingHeight(int ceilingHeight) {
        // Negative values become 0.
        if (ceilingHeight < 0) this.ceilingHeight = 0;
        else this.ceilingHeight = ceilingHeight;
    }

    // Keeps the dragged view between its resting position (0) and the ceiling.
    private int clampDragTop(View child, int top, int dy) {
        // Example with a 200 px header, visible content and ceilingHeight 50: the limit is -150,
        // so top -100 is kept with atCeiling false, and top -180 becomes -150 with atCeiling true.
        this.dragOffset = top;
        if (top >= 0) {
            atCeiling = false;
            this.dragOffset = 0;
            top = 0;
        } else if (top > -getHeaderTop() + ceilingHeight) {
            atCeiling = false;
        } else {
            // With the content gone, the view is still clamped but none of the ceiling flags are
            // set.
            atCeiling = isContentVisible();
            pendingDownEvent = isContentVisible();
            needsRedispatch = isContentVisible();
            requestDisallowInterceptTouchEvent(isContentVisible());
            this.dragOffset = -getHeaderTop() + ceilingHeight;
            top = dragOffset;
        }
        return top;
    }

    public void applyTopOffset() {
        // Passing top 0 always takes the resting branch, so this returns the view to rest and
        // clears atCeiling; from top -150 the shift dy is 150.
        int currentTop = clampDragTop(draggedView, 0, -draggedView.getTop());
        int dy = currentTop - draggedView.getTop();
        ViewCompat.offsetTopAndBottom(draggedView, dy);
        if (positionListener != null)
            positionListener.onPositionChanged(draggedView, 0, currentTop, 0, dy);
    }

    public void setViewDragStateChangedListener(StateChangeListener l) {
        stateListener = l;
    }

    public static interface PositionChangeListener {
        public void onPositionChanged(View changedView, int left, int top,
                                      int dx, int dy);
    }

    public static interface StateChangeListener {
        void onStateChanged(int state);
    }

    public static interface DragStateListener extends StateChangeListener {
    }

    class DragCallback extends DragHelper.Callback {

        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            dragState = state;
            // On idle, dragOffset takes the child's real top, and a view left at or above the
            // limit counts as at the ceiling.
            if (state == 0) {
                dragOffset = draggedView.getTop();
                if (dragOffset != 0 && dragOffset <= -getHeaderTop() + ceilingHeight) {
                    atCeiling = true;
                }
            }
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }

        @Override
        public void onPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (positionListener != null)
                positionListener.onPositionChanged(changedView, left, top, dx, dy);
            super.onPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public int clampDragTop(View child, int top, int dy) {
            return DragFullViewLayout.this.clampDragTop(child, top, dy);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured; only draggedView is ever passed to captureChildView here.
            return true;
        }

        @Override
        public void onViewReleased(View releasedChild, float xVel, float yVel) {
            super.onViewReleased(releasedChild, xVel, yVel);
            dragHelper.smoothSlideViewTo(draggedView.getLeft(), -getHeaderTop() + ceilingHeight, draggedView.getLeft(), 0);
            // A view released at or above the limit settles there and is marked at the ceiling.
            if (draggedView.getTop() <= -getHeaderTop() + ceilingHeight) {
                dragHelper.settleCapturedViewAt(0, -getHeaderTop() + ceilingHeight);
                dragOffset = -getHeaderTop() + ceilingHeight;
                atCeiling = true;
            }
            postInvalidate();
        }
    }
}
