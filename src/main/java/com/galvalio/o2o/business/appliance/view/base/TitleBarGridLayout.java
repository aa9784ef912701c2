/*
 * A composite with a title bar above a grid. The constructor inflates its internal layout into the
 * view itself. onFinishInflate then finds both children and keeps them for callers to fetch
 * through the getters.
 */
package com.galvalio.o2o.business.appliance.view.base;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.view.MoreTitleBar;

/**
 * 一个包含一个标题和网格布局的组合控件
 */
public class TitleBarGridLayout extends LinearLayout {
    private MoreTitleBar titleBar;
    private GridLayout gridLayout;

    public TitleBarGridLayout(Context context) {
        this(context, null);
    }

    public TitleBarGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the internal layout is attached as children of this view
     * whether it is created from XML or in code.
     */
    public TitleBarGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.baihuo_title_bar_grid_layout_internal, this);
    }

    /**
     * Android calls onFinishInflate only when this view was inflated from XML. An instance built
     * with new therefore keeps both fields null, even though its children exist.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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
