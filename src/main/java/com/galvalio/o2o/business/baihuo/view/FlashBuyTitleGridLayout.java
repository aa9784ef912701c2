/*
 * Pairs a FlashBuyTitleView header with a support GridLayout and exposes both through getters for
 * callers to fill. The constructor inflates the internal layout into this view, the static inflate
 * builds an instance from the outer layout resource, and onFinishInflate binds the two children by
 * id.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class FlashBuyTitleGridLayout extends LinearLayout {

    private FlashBuyTitleView titleBar;
    private GridLayout gridLayout;


    public FlashBuyTitleGridLayout(Context context) {
        this(context,null);
    }

    public FlashBuyTitleGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashBuyTitleGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.baihuo_flash_buy_title_bar_grid_layout_internal, this);
    }

    /**
     * The cast requires the root of that layout resource to be this class.
     */
    public static FlashBuyTitleGridLayout inflate(Context context) {
        return (FlashBuyTitleGridLayout) ViewInflater.inflate(context, R.layout.baihuo_flash_buy_title_bar_grid_layout);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation; both getters return null before it.
        titleBar = (FlashBuyTitleView)findViewById(R.id.title_bar);
        gridLayout = (GridLayout)findViewById(R.id.grid_layout);
    }
    public FlashBuyTitleView getTitleBar() {
        return titleBar;
    }

    public GridLayout getGridLayout() {
        return gridLayout;
    }
}
