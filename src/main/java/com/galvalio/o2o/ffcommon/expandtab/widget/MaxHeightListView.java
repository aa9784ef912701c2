package com.galvalio.o2o.ffcommon.expandtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that is as tall as its rows need, but at most the height set with
 * setListViewHeight (no limit until one is set).
 */
public class MaxHeightListView extends ListView {

    private int listViewHeight = -1;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The largest height in pixels.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
