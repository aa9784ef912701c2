/*
 * Decides for each touch gesture whether the parent may intercept it. Drags that are mostly
 * horizontal keep the parent out, while mostly vertical ones let it take over. downPoint holds the
 * ACTION_DOWN position and currentPoint the latest event. onTouchEvent compares the two on each
 * move before passing the event on to the pager.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class VerticalViewPager extends ViewPager {
    
    
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public VerticalViewPager(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        currentPoint.x = ev.getX();
        currentPoint.y = ev.getY();

        // A new gesture starts by blocking the parent, so the pager keeps the touch stream until
        // the first move shows a direction.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if(ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Example: down at (100,100) and a move to (130,110) gives 30 > 10, so the parent
            // stays blocked; a move to (105,140) gives 5 < 40, so the parent is released.
            if(Math.abs(currentPoint.x-downPoint.x)>Math.abs(currentPoint.y-downPoint.y)){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onTouchEvent(ev);
        
    }
    
    /**
     * Reports a scroll step as handled only when it is mostly horizontal: distances (8, 3) return
     * true and (3, 8) return false.
     */
    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                return true;
            }
            return false;
        }
    }
    
    private GestureDetector gestureDetector;
}
