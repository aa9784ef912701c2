/*
 * Grid that measures to the full height of all its rows instead of scrolling on its own.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGalvalioCardHeadView extends GridView {
    public MyGalvalioCardHeadView(Context context) {
        super(context);
    }

    public MyGalvalioCardHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGalvalioCardHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec next to its two
        // mode bits. With AT_MOST, GridView measures every row and takes their total height rather
        // than the height the parent offered.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
