/*
 * The load-more row for the sub-store list when stores exist. It adds no behaviour beyond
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
 * 品牌 -门店-子门店列表 有门店时的loadmore item
 */
public class LoadMoreItemTwo extends LinearLayout {

    public LoadMoreItemTwo(Context context) {
        super(context);
    }

    public LoadMoreItemTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreItemTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LoadMoreItemTwo inflate(ViewGroup parent) {
        // The cast requires the root of load_more_item_two to be this class; otherwise it throws
        // ClassCastException.
        return (LoadMoreItemTwo) ViewInflater.inflate(parent, R.layout.load_more_item_two);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
