/*
 * Keeps a ListView from taking over touches while a swipe-to-delete row is open, or while the
 * finger moves more sideways than down. A row view registers through setScrollDeleteView, which
 * first closes any row that is already open.
 */
package com.galvalio.o2o.business.trade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 侧滑删除的ListView
 * 
 */
public class SwipeToDeleteListView extends ListView {

    private SwipeToDeleteView scrollDeleteView;

    /**
     * Stays 0, so a move is left to the child whenever vertical travel is less than horizontal
     * travel.
     */
    private int touchSlop = 0;
    private int downX;
    private int downY;

    public SwipeToDeleteListView(Context context) {
        super(context);
    }

    public SwipeToDeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeToDeleteListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            // Example: 30px across and 20px down since the press gives 20 < 30, so the list does
            // not intercept; ACTION_DOWN itself always goes on to ListView.
            case MotionEvent.ACTION_MOVE:
                // 横向滑动或已有打开的删除项时不拦截
                if (Math.abs(y - downY) < (Math.abs(x - downX) + touchSlop) || isScrollDeleteViewOpen()) {
                    return false;
                }

                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While a row is open, the list consumes no touch events and so does not scroll.
        if (isScrollDeleteViewOpen()) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    private boolean isScrollDeleteViewOpen() {

        return scrollDeleteView != null ? scrollDeleteView.isOpened() : false;
    }

    public void setScrollDeleteView(SwipeToDeleteView scrollDeleteView) {

        // instanceof is false for null, so passing null never clears the stored view.
        if (!(scrollDeleteView instanceof SwipeToDeleteView)) {
            return;
        }

        // Passing the view that is already stored changes nothing.
        if (scrollDeleteView != this.scrollDeleteView) {
            // 如果已经有打开的scrollDeleteView，则先关闭
            if (this.scrollDeleteView != null && this.scrollDeleteView.isOpened()) {
                this.scrollDeleteView.close(0, 0);
            }

            this.scrollDeleteView = scrollDeleteView;
        }
    }

}
