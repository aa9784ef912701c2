/*
 * A vertical container that stacks a ViewPager and a dot page indicator from an internal layout
 * and exposes both through getters. This class itself does not connect the indicator to the pager.
 */
package com.galvalio.o2o.business.appliance.view.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

/**
 * 包含ViewPager和带小圆点指示器的容器
 */
public class ViewPagerContainer extends LinearLayout {

    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;

    public ViewPagerContainer(Context context) {
        this(context, null);
    }

    public ViewPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The internal layout's children are attached to this view, so these two calls stack them
     * vertically and center them horizontally. Every constructor runs this path.
     */
    public ViewPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.baihuo_widget_multi_icon_container_internal, this);
    }

    /**
     * As with TitleBarGridLayout, these fields are filled only after XML inflation. A container
     * built with new in code returns null from both getters.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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
