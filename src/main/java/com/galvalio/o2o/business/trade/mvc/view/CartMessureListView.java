/*
 * Unlike the grid variant, this list keeps the default focus behaviour; it changes only how its
 * height is measured.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView计算高度
 */
public class CartMessureListView extends ListView {

    public CartMessureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartMessureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CartMessureListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec this large lets the list report the height of every row instead of the
        // height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
