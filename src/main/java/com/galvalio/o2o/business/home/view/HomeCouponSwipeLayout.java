/*
 * A pull-to-refresh layout that lets its parent class take over a touch gesture only when a linked
 * drag layout allows it and the finger moves clearly downward. setFullViewLayout supplies the
 * optional drag layout, and canIntercept checks it on every intercepted event.
 * onInterceptTouchEvent records the start point on ACTION_DOWN and filters ACTION_MOVE by distance
 * and direction before it delegates to super. The pointer id and start coordinates are shared
 * across the down, move and up cases, so each move is judged against the down that came before it.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.mirero.widget.draglayout.DragFullViewLayout;

public class HomeCouponSwipeLayout extends BaseSwipeRefreshLayout{
    /**
     * -1 means no pointer is tracked; it is set on ACTION_DOWN and reset on ACTION_UP or
     * ACTION_CANCEL.
     */
    private int activePointerId = -1;
    private float startY;
    private float startX;
    private DragFullViewLayout fullViewLayout;

    public HomeCouponSwipeLayout(Context context) {
        super(context);
    }

    public HomeCouponSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setFullViewLayout(DragFullViewLayout dragFullViewLayout){
        this.fullViewLayout = dragFullViewLayout;
    }


    /**
     * With no drag layout linked, interception is allowed. Otherwise it is refused while the drag
     * layout is at its ceiling or its child can still scroll up, and in every other case it is
     * allowed only when the drag layout is expanded.
     */
    private boolean canIntercept(){
        if(fullViewLayout == null){
            return true;
        }
        if(fullViewLayout.isAtCeiling() || fullViewLayout.canChildScrollUp()){
            return false;
        }
        return fullViewLayout.isExpanded();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handle = false;
        if(canIntercept()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = MotionEventCompat.getPointerId(ev, 0);
                    // This local shadows the field. If the pointer index is not found, -1 comes
                    // back, no start point is stored and the event is not intercepted.
                    float startY = getPointerY(ev, activePointerId);
                    if (startY == -1) {
                        return handle;
                    }
                    float startX = getPointerX(ev, activePointerId);
                    this.startY = startY;
                    this.startX = startX;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (activePointerId != -1) {
                        float y = getPointerY(ev, activePointerId);
                        if (y != -1) {
                            float x = getPointerX(ev, activePointerId);
                            float diffY = y - this.startY;
                            float diffX = x - this.startX;
                            // Example: a down at (100,200) and a move to (110,220) give diffY 20,
                            // which is under 30, so the move is not intercepted. A move to
                            // (140,260) gives diffY 60 and |diffX| 40 ≤ 60, so it passes to super.
                            // Upward moves and moves that are mostly sideways never reach super.
                            if (diffY < 30 || Math.abs(diffX) > diffY) {
                                return handle;
                            }
                        }else{
                            return handle;
                        }
                    }else{
                        return handle;
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Once this is cleared, later moves with no new down are rejected by the
                    // activePointerId check.
                    activePointerId = -1;
                    break;
                }
            }
            // Only events that pass the filters above reach the refresh logic in super.
            handle = super.onInterceptTouchEvent(ev);
        }
        return handle;
    }

    /**
     * Maps a pointer id to the event's current index, and returns -1 when that pointer is not part
     * of this event.
     */
    private float getPointerY(MotionEvent ev, int pointerId) {
        int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
        if (pointerIndex < 0) {
            return -1;
        } else {
            return MotionEventCompat.getY(ev, pointerIndex);
        }
    }

    private float getPointerX(MotionEvent ev, int pointerId) {
        int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
        if (pointerIndex < 0) {
            return -1;
        } else {
            return MotionEventCompat.getX(ev, pointerIndex);
        }
    }
}
