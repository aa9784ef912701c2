/*
 * A GridView that measures tall enough to hold all its rows instead of limiting its height to the
 * parent's offer.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 内联GridView适配，高度随内容展开。
 */
public class AdaptiveGridView extends GridView {
    public AdaptiveGridView(Context context) {
        super(context);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST with Integer.MAX_VALUE >> 2 (536870911),
        // a size that fits in a MeasureSpec's size bits. Under AT_MOST, GridView sums its rows, so
        // the measured height grows with the content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
