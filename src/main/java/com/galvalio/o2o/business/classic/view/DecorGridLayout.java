/*
 * Vertical, horizontally centered wrapper around a CustomGridLayout. The constructor inflates the
 * internal layout into itself, and onFinishInflate finds the grid and gives it a 15 dp horizontal
 * margin.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 带装饰的网格布局
 */
public class DecorGridLayout extends LinearLayout {

    private CustomGridLayout gridLayout;                //装饰

    public DecorGridLayout(Context context) {
        this(context, null);
    }

    public DecorGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The children are added here, before the outer inflation finishes, so onFinishInflate can
        // find the grid.
        inflater.inflate(R.layout.decor_grid_layout_internal, this);
    }

    public static DecorGridLayout create(Context context) {
        // Inflating the outer layout triggers onFinishInflate; plain construction does not.
        return (DecorGridLayout) ViewInflater.inflate(context, R.layout.decor_grid_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gridLayout = (CustomGridLayout) findViewById(R.id.grid_layout);
        // dpToPx converts 15 dp to pixels for the current screen density.
        gridLayout.setHorizontalMargin(ScreenUtils.dpToPx(15.0F, getContext()));
    }

    /**
     * Null unless the view went through inflation.
     */
    public CustomGridLayout getGridLayout() {
        return gridLayout;
    }

}
