package com.mirero.widget.draglayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mirero.widget.R;

/**
 * Holds a header (R.id.header_view, else the first child) and a view below it (R.id.drag_view,
 * else the second child) that is as tall as this layout. Dragging up slides the lower view over
 * the header (status 1, dragged); dragging down while its content is at the top slides it back
 * (status 0).
 */
public class DragViewCoverAnotherLayout extends DragLayout {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DRAGGED = 1;

    private View headerView;
    private View dragView;
    private final DragHelper dragHelper;
    private int dragTop = -1;
    private int status = STATUS_NORMAL;
    private float downY;
    private DraggedStatusListener statusListener;

    public DragViewCoverAnotherLayout(Context context) {
        this(context, null);
    }

    public DragViewCoverAnotherLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewCoverAnotherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = DragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.header_view);
        dragView = findViewById(R.id.drag_view);
        if (headerView == null && getChildCount() > 0) {
            headerView = getChildAt(0);
        }
        if (dragView == null && getChildCount() > 1) {
            dragView = getChildAt(1);
        }
    }

    public void setDraggedStatusListener(DraggedStatusListener listener) {
        statusListener = listener;
    }

    public boolean isDragged() {
        return status == STATUS_DRAGGED;
    }

    /** Moves the lower view back below the header at once. */
    public void reset() {
        dragHelper.cancel();
        setStatus(STATUS_NORMAL);
        dragTop = getHeaderHeight();
        requestLayout();
    }

    /** Puts the lower view back where the current status places it, ending any half-done drag. */
    public void restore() {
        dragHelper.cancel();
        dragTop = status == STATUS_DRAGGED ? 0 : getHeaderHeight();
        requestLayout();
    }

    private int getHeaderHeight() {
        return headerView != null ? headerView.getMeasuredHeight() : 0;
    }

    private boolean canChildScrollUp() {
        if (positionListenerRef == null) {
            return false;
        }
        DragLayoutListener listener = positionListenerRef.get();
        return listener != null && listener.canScrollUp();
    }

    private void setStatus(int newStatus) {
        if (status != newStatus) {
            status = newStatus;
            if (statusListener != null) {
                statusListener.onDraggedStatusChanged(newStatus);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (headerView != null) {
            headerView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (dragView != null) {
            dragView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headerHeight = getHeaderHeight();
        if (headerView != null) {
            headerView.layout(0, 0, r - l, headerHeight);
        }
        if (dragView != null) {
            if (dragTop < 0 || dragHelper == null) {
                dragTop = status == STATUS_DRAGGED ? 0 : headerHeight;
            }
            dragTop = Math.min(Math.max(dragTop, 0), headerHeight);
            dragView.layout(0, dragTop, r - l, dragTop + dragView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        boolean intercept = false;
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > dragHelper.getTouchSlop()) {
                int top = dragView.getTop();
                if (dy < 0 && top > 0) {
                    intercept = true;
                } else if (dy > 0 && top < getHeaderHeight() && !canChildScrollUp()) {
                    intercept = true;
                }
                if (intercept) {
                    dragHelper.captureChildView(dragView, ev.getPointerId(ev.getActionIndex()));
                }
            }
        }
        dragHelper.shouldInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface DraggedStatusListener {
        void onDraggedStatusChanged(int status);
    }

    private class DragCallback extends DragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == dragView;
        }

        @Override
        public int clampDragTop(View child, int top, int dy) {
            return Math.min(Math.max(top, 0), getHeaderHeight());
        }

        @Override
        public void onPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragTop = top;
        }

        @Override
        public void onViewReleased(View releasedChild, float xVel, float yVel) {
            int headerHeight = getHeaderHeight();
            boolean cover = yVel < 0 || (yVel == 0 && releasedChild.getTop() < headerHeight / 2);
            dragHelper.settleCapturedViewAt(0, cover ? 0 : headerHeight);
            ViewCompat.postInvalidateOnAnimation(DragViewCoverAnotherLayout.this);
        }

        @Override
        public void onStateChanged(int state) {
            if (state == 0 && dragView != null) {
                dragTop = dragView.getTop();
                setStatus(dragTop <= 0 ? STATUS_DRAGGED : STATUS_NORMAL);
            }
        }
    }
}
