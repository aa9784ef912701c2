/*
 * The load-more row for the sub-store list when there are no stores. It adds no behaviour beyond
 * inflating its layout.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌 -门店-子门店列表 没有门店时的loadmore item
 */
public class LoadMoreItemOne extends LinearLayout {

    public LoadMoreItemOne(Context context) {
        super(context);
    }

    public LoadMoreItemOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreItemOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of load_more_item_one to be this class; otherwise it throws
     * ClassCastException.
     */
    public static LoadMoreItemOne inflate(ViewGroup parent) {
        return (LoadMoreItemOne) ViewInflater.inflate(parent, R.layout.load_more_item_one);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
