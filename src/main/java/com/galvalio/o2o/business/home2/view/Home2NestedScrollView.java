/*
 * Nested scroll view that stops claiming a touch gesture once its summed horizontal travel exceeds
 * its vertical travel, so sideways swipes reach child views. Otherwise it uses the normal
 * NestedScrollView decision, and it also intercepts when two pointers are down. The travel totals
 * reset on each down event and grow on each move, so the direction test covers the whole gesture
 * rather than a single event.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class Home2NestedScrollView extends NestedScrollView {

    private float lastX, lastY, totalDx, totalDy;
    private int edgeSlop;
    private boolean scrolling = false;

    public Home2NestedScrollView(Context context) {
        super(context);
        init(context);
    }
    public Home2NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Home2NestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads the edge slop scaled for the current screen density and keeps it in edgeSlop.
     */
    private void init(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Absolute deltas are summed, so back-and-forth motion still counts: x moves of
                // +10 then -10 with 5 in y give totalDx 20 against totalDy 5, and the gesture is
                // left to the children.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                //判定滚动方向
                if (totalDx > totalDy  ) {
                    return false;
                }
                break;
            default:
                break;
        }

        // Two pointers force interception only when the horizontal check above has not already
        // returned false.
        boolean isIntercepted = super.onInterceptTouchEvent(ev) || ev.getPointerCount() == 2;

        return isIntercepted;
    }

}
