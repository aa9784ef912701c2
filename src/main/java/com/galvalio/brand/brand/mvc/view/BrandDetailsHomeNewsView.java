/*
 * Section wrapper for the latest news on the brand home tab. After inflation it keeps a reference
 * to one inner LinearLayout, which callers fill with news item views. It is built on its own from
 * a Context through brand_details_home_news_view.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 详情 - 首页tab - 视图 - 最新信息
 */
public class BrandDetailsHomeNewsView extends LinearLayout implements ViewProvider {

    private LinearLayout newsItemViewContainer;
    
    public BrandDetailsHomeNewsView(Context context) {
        super(context);
    }

    public BrandDetailsHomeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static BrandDetailsHomeNewsView inflate(Context context){
        return (BrandDetailsHomeNewsView) ViewInflater.inflate(context, R.layout.brand_details_home_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * Called from onFinishInflate. If the layout lacks that id, the container getter returns null
     * and adding items to it throws NullPointerException.
     */
    private void findViews() {
        newsItemViewContainer = (LinearLayout)findViewById(R.id.new_item_view_container);
    }

    public LinearLayout getNewsItemViewContainer() {
        return newsItemViewContainer;
    }
    
    @Override
    public View getView() {
        return this;
    } 
}
