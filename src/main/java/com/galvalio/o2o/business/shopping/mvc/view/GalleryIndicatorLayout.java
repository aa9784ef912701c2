/*
 * A container that pairs a LoopViewPager with a CirclePageIndicator. After inflation it finds both
 * by id and exposes them, so the caller can give the pager its adapter and connect the indicator
 * to it. Both getters return null before inflation or when the layout lacks these ids.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

public class GalleryIndicatorLayout extends RelativeLayout implements ViewProvider {

    private LoopViewPager viewPager;
    private CirclePageIndicator indicator;
    
    public GalleryIndicatorLayout(Context context) {
        super(context);
    }

    public GalleryIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    private void initViews() {
        viewPager = (LoopViewPager) findViewById(R.id.pinchimageview_viewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.pinchimageview_viewpager_indicator);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    public LoopViewPager getViewPager() {
        return viewPager;
    }
    
    public CirclePageIndicator getCirclePageIndicator() {
        return indicator;
    }

}
