/*
 * Vertical list layout manager that sizes the dropdown list to fit its rows while they fit on
 * screen. It multiplies the first row's measured height by the item count. That height is used
 * only if it plus the given top margin fits within the screen height. Otherwise the normal
 * LinearLayoutManager measuring applies.
 */
package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.util.Utils;

/**
 * 多标题栏下拉框列表布局管理器，目的在于测量
 */
public class MultipleHeadersDropdownLinearLayoutManager extends LinearLayoutManager{
    
    /**
     * Read once in the constructor, so a later change in screen height is not picked up.
     */
    private int screenHeight;
    /**
     * Distance from the top of the screen to the top of the list. MultipleHeadersDropdownListView
     * passes the value from getRecyclerViewTopMargin.
     */
    private int topMargin;

    public MultipleHeadersDropdownLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int topMargin) {
        super(context, orientation, reverseLayout);
        screenHeight = Utils.getScreenHeight(context);
        this.topMargin = topMargin;
    }
    
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception thrown during layout is printed and swallowed, so a layout failure leaves
        // the list as it was instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        try {
            int count = state.getItemCount();
            // Assumes every row is as tall as row 0. Example: row height 120 and count 5 give 600;
            // with topMargin 300 and screen 1920, 900 fits, so the list measures exactly 600 tall.
            // With count 15 (1800 + 300 > 1920) it falls through to the default measure.
            if (count > 0) {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int h = view.getMeasuredHeight();
                    int height = h * count;
                    if (topMargin + height <= screenHeight) {
                        setMeasuredDimension(width, height);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

}
