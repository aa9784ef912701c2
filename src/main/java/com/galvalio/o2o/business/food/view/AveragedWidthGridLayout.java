/*
 * Spreads a grid's children evenly across its width by re-measuring each child at an exact
 * column-wide width after the normal grid measure.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * @描述 按行平均每列长度
 */
public class AveragedWidthGridLayout extends GridLayout {
    public AveragedWidthGridLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public AveragedWidthGridLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AveragedWidthGridLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int columnCount = this.getColumnCount();
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // Measures the child with the grid's own specs first, so that its natural height is
            // known and can cap the second pass.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Uses integer division: a 1080 px grid with 7 columns gives each child 154 px and
            // leaves 2 px unused. The grid keeps the measured size it got from super.
            int widthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() / columnCount, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.AT_MOST);
            child.measure(widthSpec, heightSpec);
        }
    }


}
