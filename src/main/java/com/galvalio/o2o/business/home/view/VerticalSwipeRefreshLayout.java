/*
 * Pull-to-refresh container that gives up a gesture once it drifts far enough sideways.
 * Horizontally scrolling children can then keep it instead of the gesture starting a refresh.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    private int touchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Device-scaled distance a pointer must move before it counts as a drag; it sets the
        // horizontal cutoff below.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The reference point for every later move in the same gesture.
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                // Declines to intercept once the sideways distance passes the slop plus 60 px;
                // with a slop of 8 px, a 70 px sideways move is left to the child.
                if (Math.abs(curX - downX) > touchSlop + 60) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Vertical or small moves go through the normal intercept logic, so a downward pull can
        // still start a refresh.
        return super.onInterceptTouchEvent(ev);
    }
}
