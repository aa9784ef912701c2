package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirero.sliding.SlidingLayout;

/**
 * The app's recycler view: inside a swipe-back page it lets the page take a rightward swipe only
 * while it is at its start ({@link #isAtTop}, which subclasses may refine).
 */
public class CommonRecyclerView extends RecyclerView implements SlidingLayout.Slideable {

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canSlide(MotionEvent event) {
        return isAtTop(event);
    }

    /**
     * True while the list cannot scroll back any further (horizontally, or vertically for a
     * vertical list).
     */
    public boolean isAtTop(MotionEvent event) {
        LayoutManager manager = getLayoutManager();
        if (manager != null && manager.canScrollVertically() && !manager.canScrollHorizontally()) {
            return !canScrollVertically(-1);
        }
        return !canScrollHorizontally(-1);
    }
}
