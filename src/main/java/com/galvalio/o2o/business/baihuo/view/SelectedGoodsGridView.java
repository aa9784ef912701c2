/*
 * A GridView that measures itself tall enough for every row, so it can sit inside a scrolling
 * parent and show all goods without scrolling of its own.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 众划算 - 精选百货
 * 
 * 
 */
public class SelectedGoodsGridView extends GridView {
    public SelectedGoodsGridView(Context context) {
        super(context);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectedGoodsGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 使GridView不显示滚动条，全部展示出来
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in the low 30 bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can hold. With AT_MOST, the grid takes the full height of all its rows
        // instead of the height the parent offered, which is ignored.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
