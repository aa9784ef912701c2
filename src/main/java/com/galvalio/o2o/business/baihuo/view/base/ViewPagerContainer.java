/*
 * A vertical container that centres a ViewPager above a CirclePageIndicator. The constructor sets
 * the orientation and gravity and inflates the internal layout holding both children.
 * onFinishInflate finds them, and callers set the pager adapter and link the indicator through the
 * getters.
 */
package com.galvalio.o2o.business.baihuo.view.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

/**
 * viewpag容器
 * 
 * 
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

    public ViewPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The orientation and gravity are set before inflation, so the inflated pager and
        // indicator are stacked and centred horizontally.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // This layout must hold the ids view_pager and pager_indicator with these exact widget
        // types, or the casts in onFinishInflate fail.
        LayoutInflater.from(context).inflate(R.layout.baihuo_widget_multi_icon_container_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These fields are set only when the container itself is inflated from XML; when it is
        // built in code, both getters return null.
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
