/*
 * RecyclerView that takes part in a SlidingLayout. It attaches itself through SlidingLayoutHelper
 * when added to a window, allows sliding only while scrolled to the top, and measures to the full
 * height of its content.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.CommonRecyclerView;
import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

public class MovieCommonRecyclerView extends CommonRecyclerView implements SlidingLayout.Slideable {
    public MovieCommonRecyclerView(Context context) {
        super(context);
    }

    public MovieCommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCommonRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlidingLayoutHelper.attach(this, this);
    }

    @Override
    public boolean canSlide(MotionEvent ev) {
        if (getLayoutManager() != null) {
            // Needs a LinearLayoutManager. findFirstCompletelyVisibleItemPosition returns -1 when
            // no item is fully visible, so that case also counts as the top.
            return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() <= 0;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 stays within the measure spec's size bits and lets
        // the content decide the height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
