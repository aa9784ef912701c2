/*
 * Header row with a title and a "more" text view, both cached by id once inflated. It also has a
 * switch that shows or hides every direct child that is not a RelativeLayout.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsMoreAndMoreView extends LinearLayout implements ViewProvider {

    private TextView titleView;
    private TextView moreView;

    public BrandDetailsMoreAndMoreView(Context context) {
        super(context);
    }

    public BrandDetailsMoreAndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the layout's root to be this class, otherwise a ClassCastException is
     * thrown.
     */
    public static BrandDetailsMoreAndMoreView inflate(ViewGroup parent) {
        return (BrandDetailsMoreAndMoreView) ViewInflater.newInstance(parent, R.layout.brand_details_more_and_more_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) this.findViewById(R.id.tv_title);
        moreView = (TextView) this.findViewById(R.id.tv_more);
    }

    /**
     * 是否显示分割线
     * */
    public void setDividerLineShow(boolean show) {
        // Only direct children are scanned, and any child that is a RelativeLayout or a subclass
        // keeps its visibility. Example: with children View, RelativeLayout, View and show false,
        // the RelativeLayout is left as is and both Views become GONE, so they take no space.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RelativeLayout)) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMoreView() {
        return moreView;
    }

    @Override
    public View getView() {
        return this;
    }
}
