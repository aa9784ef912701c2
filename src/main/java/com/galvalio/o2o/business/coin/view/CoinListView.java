package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of coin records inside the page's scroll view: it takes the full height of its rows and
 * leaves the scrolling to the scroll view.
 */
public class CoinListView extends ListView {

    public CoinListView(Context context) {
        super(context);
    }

    public CoinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
