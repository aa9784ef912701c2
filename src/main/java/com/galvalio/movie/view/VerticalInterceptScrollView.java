/*
 * ScrollView that makes its own interception decision. It intercepts a MOVE only when the vertical
 * distance from the previous event reaches the touch slop and exceeds the horizontal distance. The
 * last position is recorded after every event, including DOWN and UP.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.galvalio.movie.utils.MovieDeviceUtils;

/**
 * ScrollView that intercepts a move once it is mostly vertical and exceeds the touch slop.
 */
public class VerticalInterceptScrollView extends ScrollView{

    private int lastX = 0;
    private int lastY = 0;

    public VerticalInterceptScrollView(Context context) {
        super(context);
    }

    public VerticalInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalInterceptScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called so ScrollView keeps its internal drag tracking, but its result is ignored.
        super.onInterceptTouchEvent(ev);
        boolean isIntercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are per event: with a slop of 8, moving 10 down and 3 across
                // intercepts, while a drift of 5 down does not.
                int deat = Math.abs(x - lastX);
                int detY = Math.abs(y - lastY);
                if(detY >= MovieDeviceUtils.getTouchSlop() && detY > deat){
                    isIntercepted = true;
                }
                break;
        }
        lastY = y;
        lastX = x;
        return isIntercepted;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
