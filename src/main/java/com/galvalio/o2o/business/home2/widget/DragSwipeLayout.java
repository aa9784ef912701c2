/*
 * A pull-to-refresh layout that passes a gesture to SwipeRefreshLayout only when it is a clear
 * downward drag. When a DragFullViewLayout is attached, interception also depends on that layout's
 * state, which is checked on every event. The pointer seen at ACTION_DOWN is tracked by id, so
 * move events are measured against where that finger went down.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.widget.draglayout.DragFullViewLayout;

/**
 *  只在向下拖动时拦截触摸事件的下拉刷新布局
 *
 */
public class DragSwipeLayout extends SwipeRefreshLayout {

    private float downY;
    private float downX;
    private DragFullViewLayout fullViewLayout;

    private int activePointerId = -1;

    public DragSwipeLayout(Context context) {
        super(context);
    }

    public DragSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullViewLayout(DragFullViewLayout layout) {
        fullViewLayout = layout;
    }

    /**
     * True when no layout is attached; otherwise true only when that layout is expanded, not at
     * its ceiling, and its child cannot scroll up.
     */
    private boolean canInterceptTouch() {
        return fullViewLayout == null || !fullViewLayout.isAtCeiling() && !fullViewLayout.canChildScrollUp() && fullViewLayout.isExpanded();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent mp) {
        if(canInterceptTouch()) {
            switch (mp.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = MotionEventCompat.getPointerId(mp, 0);

                    float touchY = getPointerY(mp, activePointerId);
                    if(touchY != -1f) {
                        downX = getPointerX(mp, activePointerId);
                        downY = touchY;
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With no tracked pointer, or a pointer missing from the event, interception
                    // is refused.
                    if(activePointerId != -1) {
                        float moveY = getPointerY(mp, activePointerId);
                        if(moveY != -1f) {
                            float disY = moveY - downY;
                            float disX = getPointerX(mp, activePointerId) - downX;
                            // Refuses drags of under 30 pixels downward, any upward drag, and
                            // drags more sideways than down: dy 40 with dx 50 is refused, while dy
                            // 40 with dx 10 goes to the superclass.
                            if(disY < 30 || Math.abs(disX) > disY) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    break;
            }
        } else {
            return false;
        }
        return super.onInterceptTouchEvent(mp);
    }

    /**
     * Returns -1 when the pointer id is not in the event, which callers treat as a lost pointer.
     */
    private float getPointerY(MotionEvent event, int pointerId) {
        int index = MotionEventCompat.findPointerIndex(event, pointerId);
        float touchY = -1f;
        if(index >= 0) {
            touchY = MotionEventCompat.getY(event, index);
        }

        return touchY;
    }

    private float getPointerX(MotionEvent event, int pointerId) {
        int index = MotionEventCompat.findPointerIndex(event, pointerId);
        float touchX = -1f;
        if(index >= 0) {
            touchX = MotionEventCompat.getX(event, index);
        }

        return touchX;
    }
}
