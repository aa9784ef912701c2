/*
 * Swipe-to-refresh container that passes touch interception to BaseSwipeRefreshLayout only when
 * swiping is allowed and the gesture looks like a downward pull. A DOWN event records the first
 * pointer and its start point. Each MOVE is measured from that start and refused unless it
 * qualifies, and UP or CANCEL clears the pointer. When a DragFullViewLayout is set, its state
 * decides whether swiping is enabled at all.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.mirero.widget.draglayout.DragFullViewLayout;

public class MovieBaseSwipeLayout extends BaseSwipeRefreshLayout {
    
    private ListView listView;
    private DragFullViewLayout fullViewLayout;
    /**
     * Pointer id taken on DOWN; -1 means no gesture is tracked, so MOVE events are refused until
     * the next DOWN.
     */
    private int activePointerId = -1;
    /** Used to hold old y position for scroll direction check */
    private float downY;
    private float downX;
    
    public MovieBaseSwipeLayout(Context context) {
        super(context);
    }
    
    public MovieBaseSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullViewLayout(DragFullViewLayout layout) {
        fullViewLayout = layout;
    }
    
    public void setListView(ListView listView) {
        this.listView = listView;
    }
    
    /**
     * @return Returns true if the swipe is possible.
     */
    private boolean isSwipeEnabled() {
        // && binds tighter than ||, so with no full-view layout swiping is always on; otherwise
        // the layout must be expanded and not at its ceiling, and its child must be unable to
        // scroll up.
        return fullViewLayout == null || !fullViewLayout.isAtCeiling() && !fullViewLayout.canChildScrollUp() && fullViewLayout.isExpanded();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        
        if (isSwipeEnabled()) {
            switch (event.getAction()) {
            
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                float y = getPointerY(event, activePointerId);
                if (y != -1) {
                    downY = y;
                    downX = getPointerX(event, activePointerId);
                } else {
                    // Returning before super means the base class never sees this DOWN and starts
                    // no refresh gesture.
                    return intercepted;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    y = getPointerY(event, activePointerId);
                    if (y != -1) {
                        float x = getPointerX(event, activePointerId);
                        // Offsets are from the DOWN point: down at (100,200) then a move to
                        // (110,240) gives yDx 40 and xDx 10 and reaches super, while a move to
                        // (150,240) gives |xDx| 50 > 40 and is refused.
                        final float yDx = y - downY;
                        float xDx = x - downX;
                        // only a downward drag of at least 30px that is more vertical than horizontal is passed on
                        if (yDx < 30 || Math.abs(xDx) > yDx) {
                            return intercepted;
                        }
                    } else {
                        return intercepted;
                    }
                } else {
                    return intercepted;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            }
            
            intercepted = super.onInterceptTouchEvent(event);
        }
        
        return intercepted;
    }
    
    /**
     * Returns -1 when the pointer id is not in this event, for example after that finger lifted;
     * getPointerX does the same for x.
     */
    private float getPointerY(MotionEvent event, int pointerId) {
        int activePointerIndex = MotionEventCompat.findPointerIndex(event, pointerId);
        if (activePointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getY(event, activePointerIndex);
    }
    
    private float getPointerX(MotionEvent event, int pointerId) {
        int activePointerIndex = MotionEventCompat.findPointerIndex(event, pointerId);
        if (activePointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getX(event, activePointerIndex);
    }
}
