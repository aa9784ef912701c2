/*
 * A grid that measures to the full height of all its items instead of scrolling inside itself.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度完全展开、不在内部滚动的GRIDVIEW
 */
public class MyFFanCardGridView extends GridView {

    public MyFFanCardGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec holds, shifted clear of the two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
