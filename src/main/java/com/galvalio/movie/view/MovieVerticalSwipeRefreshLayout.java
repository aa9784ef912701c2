/*
 * Swipe-to-refresh layout that adds only a two-argument constructor; onInterceptTouchEvent passes
 * every event to BaseSwipeRefreshLayout unchanged, so the base class's behaviour applies.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;

public class MovieVerticalSwipeRefreshLayout extends BaseSwipeRefreshLayout {

    public MovieVerticalSwipeRefreshLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
