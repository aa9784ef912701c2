/*
 * Wrapper for the full goods list on the brand details page. After inflation it holds the
 * pull-to-refresh list found under common_fragment_listview. It has no inflate helper, so it must
 * come from a layout that declares it, and callers reach the list through the getter to set
 * adapters and refresh handling.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌详情页的全部商品的视图
 */
public class BrandDetailsListView extends RelativeLayout implements ViewProvider{

    private RefreshableListView refreshableListView;

    public BrandDetailsListView(Context context) {
        super(context);
    }

    public BrandDetailsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The list field stays null for instances built with the code constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshableListView = (RefreshableListView)findViewById(R.id.common_fragment_listview);
    }

    public RefreshableListView getRefreshableListView() {
        return refreshableListView;
    }

    @Override
    public View getView() {
        return this;
    }
}
