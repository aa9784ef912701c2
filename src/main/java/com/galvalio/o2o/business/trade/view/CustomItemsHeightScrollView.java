/*
 * Sizes a scroll view to the full screen width and to the summed height of its first few items, so
 * at most maxShowItemsAmount items (default 2) are visible and the rest scroll. onMeasure measures
 * the children with the given specs, then adds up the measured heights of the first items in the
 * single child container.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.mirero.base.utils.ScreenUtils;

/**
 * 按最多显示的条目数控制scrollview的高度
 */
public class CustomItemsHeightScrollView extends ScrollView {
    private int maxShowItemsAmount = 2;
    private int screenWidth;

    public void setMaxShowItemsAmount(int maxShowItemsAmount) {
        this.maxShowItemsAmount = maxShowItemsAmount;
    }

    public CustomItemsHeightScrollView(Context context) {
        this(context, null);
    }

    public CustomItemsHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemsHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildren(widthMeasureSpec,heightMeasureSpec);
        screenWidth = ScreenUtils.getScreenWidth(getContext());

        // The only child must be a ViewGroup holding the items; e.g. three items of 80 px with the
        // default limit give a height of 160.
        ViewGroup child = (ViewGroup) this.getChildAt(0);
        int count = child.getChildCount();
        int totalHeight =0;
        // With fewer items than the limit, all of them count; with no items the height is 0.
        count = count < maxShowItemsAmount ? count : maxShowItemsAmount;
        for(int i = 0; i < count;i++){
            View itemView = child.getChildAt(i);
            totalHeight+= itemView.getMeasuredHeight();
        }
        // The width ignores widthMeasureSpec and uses the screen width.
        this.setMeasuredDimension(screenWidth, totalHeight);
    }
}
