/*
 * A vertical block that pairs a MoreTitleBar with a support GridLayout. The constructor always
 * inflates the internal layout holding both into this view. onFinishInflate then finds them, and
 * callers fill the grid and set up the bar through the two getters.
 */
package com.galvalio.o2o.business.baihuo.view.base;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.view.MoreTitleBar;

/**
 * 含有标题的Grid layout
 * 
 */
public class TitleBarGridLayout extends LinearLayout {
    private MoreTitleBar titleBar;
    private GridLayout gridLayout;

    public TitleBarGridLayout(Context context) {
        // All constructors lead to the three-argument one, so the internal layout is inflated
        // however the view is created.
        this(context, null);
    }

    public TitleBarGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children are added under this layout, and the lookups below depend on the layout
        // using the ids title_bar and grid_layout.
        LayoutInflater.from(context).inflate(R.layout.baihuo_title_bar_grid_layout_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This lookup runs only when the view itself is inflated from XML; a view created in code
        // keeps null fields even though its children exist.
        titleBar = (MoreTitleBar) findViewById(R.id.title_bar);
        gridLayout = (GridLayout) findViewById(R.id.grid_layout);
    }

    public MoreTitleBar getTitleBar() {
        return titleBar;
    }

    public GridLayout getGridLayout() {
        return gridLayout;
    }
}
