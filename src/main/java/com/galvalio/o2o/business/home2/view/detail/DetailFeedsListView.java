/*
 * Wraps a single waterfall-style list inside a LinearLayout and exposes it once XML inflation
 * completes. getView returns the layout itself for ViewProvider consumers.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.view.WaterfallRecycleView;
import com.mirero.mvc.ViewProvider;

public class DetailFeedsListView extends LinearLayout implements ViewProvider{

    /**
     * This stays null until onFinishInflate runs and stays null for code-built instances.
     */
    private WaterfallRecycleView recycleView;

    public DetailFeedsListView(Context context) {
        super(context);
    }

    public DetailFeedsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailFeedsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailFeedsListView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The shared recycler id must hold a WaterfallRecycleView in this layout, or the cast
        // throws during inflation.
        recycleView = (WaterfallRecycleView) findViewById(R.id.waterfall_recyclerview);
    }

    /**
     * Callers attach adapters and layout managers through this reference after inflation.
     */
    public WaterfallRecycleView getRecycleView() {
        return recycleView;
    }

    /**
     * Returns this, the container of the list.
     */
    @Override
    public View getView() {
        return this;
    }
}
