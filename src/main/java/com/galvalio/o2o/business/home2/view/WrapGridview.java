/*
 * Makes the grid measure to the full height of its rows instead of scrolling inside a bounded
 * height.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapGridview extends GridView {

    public WrapGridview(Context context) {
        super(context);
    }

    public WrapGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a very large size that still fits below the mode bits of a
        // MeasureSpec. AT_MOST lets the grid size itself to all of its rows.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
