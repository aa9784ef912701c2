/*
 * Container of the hot-recommend module. Once inflated, it finds the linear layout meant to hold
 * the recommended item views and exposes it through getHotRecommendItems, while getView returns
 * the container for ViewProvider.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 热销推荐模块的容器.
 */
public class BrandHomeHotRecommendContainer extends LinearLayout implements ViewProvider {

    private LinearLayout hotRecommendItems;

    public BrandHomeHotRecommendContainer(Context context) {
        super(context);
    }

    public BrandHomeHotRecommendContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotRecommendContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The items layout can only be found after this callback, when the children exist; before it,
     * the getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        hotRecommendItems = (LinearLayout) findViewById(R.id.hot_recommend_items);
    }

    public LinearLayout getHotRecommendItems() {
        return hotRecommendItems;
    }

    @Override
    public View getView() {
        return this;
    }
}
