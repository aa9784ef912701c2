/*
 * A LinearLayout that inflates its own internal layout in the constructor and then, in
 * onFinishInflate, looks up a MoreTitleBar and a CustomGridLayout by id. It also sets the grid's
 * column gap to 15dp. Both getters return null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.classic.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 带{@code MoreTitleBar} 和 {@code CustomGridLayout} 的组件
 *
 */
public class TitleBarGridLayout extends LinearLayout {

    private MoreTitleBar titleBar;
    private CustomGridLayout gridLayout;

    public TitleBarGridLayout(Context context) {
        this(context, null);
    }

    public TitleBarGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.title_bar_grid_layout_internal, this);
    }

    public static TitleBarGridLayout inflate4(Context ctx) {
        // The cast requires the root of title_bar_grid_layout to be a TitleBarGridLayout.
        return (TitleBarGridLayout) ViewInflater.inflate(ctx, R.layout.title_bar_grid_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleBar = (MoreTitleBar) findViewById(R.id.title_bar);
        gridLayout = (CustomGridLayout) findViewById(R.id.grid_layout);
        // The gap is set here so that it applies before any caller fills the grid.
        gridLayout.setHorizontalMargin(ScreenUtils.dpToPx(15f, getContext()));
    }

    public MoreTitleBar getTitleBar() {
        return titleBar;
    }

    public CustomGridLayout getGridLayout() {
        return gridLayout;
    }
}
