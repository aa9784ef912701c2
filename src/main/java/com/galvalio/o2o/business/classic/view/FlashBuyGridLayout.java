/*
 * Vertical, centered wrapper whose constructor inflates an internal layout holding an
 * AverageGridLayout for flash-sale items; getGridLayout exposes that grid.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.view.base.AverageGridLayout;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页抢购列表
 */
public class FlashBuyGridLayout extends LinearLayout {

    private AverageGridLayout gridLayout;

    public FlashBuyGridLayout(Context context) {
        this(context, null);
    }

    public FlashBuyGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashBuyGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated into this view so the grid already exists when onFinishInflate runs.
        inflater.inflate(R.layout.flash_buy_grid_layout_internal, this);
    }

    public static FlashBuyGridLayout create(Context context) {
        // Goes through the outer layout so that onFinishInflate runs and gridLayout is set.
        return (FlashBuyGridLayout) ViewInflater.inflate(context, R.layout.flash_buy_grid_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gridLayout = (AverageGridLayout) findViewById(R.id.grid_layout);
    }

    /**
     * Returned as the support GridLayout supertype; null if the view was built in code without
     * inflation.
     */
    public GridLayout getGridLayout() {
        return gridLayout;
    }

}
