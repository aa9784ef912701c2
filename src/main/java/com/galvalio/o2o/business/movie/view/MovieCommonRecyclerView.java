/*
 * A CommonRecyclerView that binds itself through SlidingHelper each time it is attached to a
 * window. It answers the SlidingLayout.SlidingChecker query isAtTop from its layout manager's
 * first completely visible position.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvalio.basecore.commonUI.widget.CommonRecyclerView;
import com.mirero.sliding.SlidingLayout;

public class MovieCommonRecyclerView extends CommonRecyclerView implements SlidingLayout.SlidingChecker {

    public MovieCommonRecyclerView(Context context) {
        super(context);
    }

    public MovieCommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach and passes this view both as the bound view and as its own
        // checker.
        com.mirero.sliding.helper.SlidingHelper.bind(this, this);
    }

    @Override
    public boolean isAtTop(MotionEvent motionEvent) {
        if (getLayoutManager() != null) {
            // The layout manager must be a LinearLayoutManager or a subclass of it, because any
            // other manager type makes this cast throw ClassCastException.
            int firstVisibleItem = ((LinearLayoutManager) this.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            // The position is RecyclerView.NO_POSITION (-1) when no item is fully visible, as in
            // an empty list, so that case also counts as top. Position 0 means the first item is
            // fully shown.
            if (firstVisibleItem <= 0) {
                return true;
            }
        }
        return false;
    }
}
