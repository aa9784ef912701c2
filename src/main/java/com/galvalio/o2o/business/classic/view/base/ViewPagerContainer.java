/*
 * A LinearLayout that finds its ViewPager and CirclePageIndicator by id once inflation finishes
 * and exposes them to callers and subclasses. Nothing here links the indicator to the pager or
 * sets an adapter.
 */
package com.galvalio.o2o.business.classic.view.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

/**
 * 组件封装：多 icon 管理（左右滑动）
 *
 */
public class ViewPagerContainer extends LinearLayout {

    protected ViewPager viewPager;
    protected CirclePageIndicator pageIndicator;

    public ViewPagerContainer(Context context) {
        this(context, null);
    }

    public ViewPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ViewPagerContainer inflate(Context ctx) {
        // The cast requires the root of widget_multi_icon_container to be a ViewPagerContainer.
        return (ViewPagerContainer) ViewInflater.inflate(ctx, R.layout.widget_multi_icon_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both fields stay null if the view was never inflated from XML.
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public CirclePageIndicator getPageIndicator() {
        return pageIndicator;
    }
}
