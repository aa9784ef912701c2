/*
 * A RecyclerView that is never focusable and that intercepts a move only after the active pointer
 * passes touchSlop along an axis the layout manager can scroll. On every touch it asks each
 * ViewPager among its ancestors not to intercept, so the list keeps drags that a pager would
 * otherwise take. setScrollingTouchSlop keeps the local touchSlop in step with the slop constant
 * given to RecyclerView.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context) {
        super(context);
        disableFocus();
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableFocus();
    }


    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableFocus();

        // Only this constructor sets touchSlop. The other two leave it at 0 until
        // setScrollingTouchSlop runs, so with them any move of one pixel or more passes the slop
        // test.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            // Any other constant leaves touchSlop at its previous value.
            default:
                break;
        }
    }

    /**
     * -1 marks that no pointer is being tracked yet.
     */
    int invalidPointerId = -1;
    int activePointerId = invalidPointerId;
    int lastTouchX = 0;
    int lastTouchY = 0;

    int touchSlop = 0;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        boolean canScrollHorizontally2;
        boolean canScrollVertically2;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5f before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);

                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly added finger becomes the tracked pointer, and its position becomes the
                // reference for the next move.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);


            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                // If the tracked pointer is not in this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastTouchX;
                    final int dy = y - lastTouchY;
                    canScrollHorizontally2 = getLayoutManager().canScrollHorizontally();
                    canScrollVertically2 = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // A horizontal start needs |dx| above the slop, and either |dx| at least |dy|
                    // or a layout that also scrolls vertically. E.g. slop 8, dx 20, dy 30 on a
                    // horizontal-only list: 20 < 30, so it is not started.
                    if (canScrollHorizontally2 && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically2)) {
                        startScroll = true;
                    }
                    if (canScrollVertically2 && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally2)) {
                        startScroll = true;
                    }
                    // Because of short-circuiting, super sees the move only when startScroll is
                    // true; otherwise it returns false without updating RecyclerView's own state.
                    if(startScroll && super.onInterceptTouchEvent(e)) {
                        return true;
                    } else {
                        return false;
                    }


                } else {
                    // Already dragging, so the default handling decides.
                    return super.onInterceptTouchEvent(e);
                }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    private void disableFocus() {
        setFocusable(false);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // Walks every ancestor, not just the nearest ViewPager, and repeats this on every
        // dispatched event.
        while (parent != null) {
            if(parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);

            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
