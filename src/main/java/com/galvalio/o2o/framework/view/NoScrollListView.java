/*
 * Makes a ListView measure tall enough for every row, so a scrolling parent does the scrolling.
 */
package com.galvalio.o2o.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以足够大的高度测量，让列表全部展开而不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // MAX_VALUE >> 2 fits the size bits a MeasureSpec leaves beside its two mode bits, and
        // AT_MOST lets the list take its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
