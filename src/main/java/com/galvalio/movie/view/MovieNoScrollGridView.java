/*
 * GridView for use inside a scroll container. onMeasure passes a very large AT_MOST height, so the
 * grid measures all its rows and takes their full height instead of scrolling itself.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 用于在scrollview中实现无滚动效果的GridView
 */
public class MovieNoScrollGridView extends GridView {
    public MovieNoScrollGridView(Context context) {
        super(context);
    }

    public MovieNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within the measure spec's size bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
