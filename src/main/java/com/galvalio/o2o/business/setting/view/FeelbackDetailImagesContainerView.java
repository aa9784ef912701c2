/*
 * Container pairing a ViewPager of feedback images with a dot page indicator. Both are bound after
 * inflation and exposed. This view does not link them itself, so callers set the pager's adapter
 * and move the indicator's current dot on page changes.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FeelbackDetailImagesContainerView extends RelativeLayout implements ViewProvider{

    private AssistantTypePageIndicatorView pageIndicatorView; 
    private ViewPager viewPager;
    
    public FeelbackDetailImagesContainerView(Context context) {
        super(context);
    }
    
    public FeelbackDetailImagesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    public AssistantTypePageIndicatorView getPageIndicatorView(){
        return this.pageIndicatorView;
    }
    
    public ViewPager getViewPager(){
        return this.viewPager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }
    
    /**
     * Both fields stay null before inflation, and the getters return whatever findViewById found,
     * so the layout must contain both ids.
     */
    private void bindViews(){
        viewPager = (ViewPager)findViewById(R.id.feelback_detail_image_view_pager);
        pageIndicatorView = (AssistantTypePageIndicatorView)findViewById(R.id.feelback_detail_image_view_navigator);
    }
   
    
}
