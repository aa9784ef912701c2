/*
 * Grid view that measures itself tall enough for all its rows, so no items are cut off when it
 * sits inside a scrolling parent.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 描述: 重写gridview，防止显示不全
 */
public class AverageGridView extends GridView {
    public AverageGridView(Context context) {
        super(context);
    }

    public AverageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AverageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // it can hold; AT_MOST lets the grid use exactly the height its rows need.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
