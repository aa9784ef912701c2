/*
 * A RecyclerView that stops its parent from intercepting touches from finger-down, and hands
 * control back once a move is clearly more vertical than horizontal. Horizontal drags thus stay in
 * this list while vertical drags can scroll the parent.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PlazaDetailIconRecyclerView extends RecyclerView {


    public PlazaDetailIconRecyclerView(Context context) {
        super(context);
    }


    public PlazaDetailIconRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaDetailIconRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Coordinates of the previous event, used to compute per-event movement.
     */
    private int lastX;
    private int lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int)ev.getX();
        int y = (int)ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Vertical movement must beat horizontal by more than 5 px: dx 3, dy 10 gives 10 >
                // 8 and releases the parent, while dx 0, dy 5 does not.
                if (Math.abs(deltaY) > Math.abs(deltaX) + 5) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Updated on every action, so each move delta is measured from the previous event rather
        // than from finger-down.
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

}
