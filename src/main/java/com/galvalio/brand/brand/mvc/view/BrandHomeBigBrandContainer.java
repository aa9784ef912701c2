/*
 * Section container that, once inflated, writes its title from a string resource. It also caches
 * the header, the item row and a HorizontalRefreshLayout, which getters expose to callers.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 热点和大牌轮播的容器view
 */
public class BrandHomeBigBrandContainer extends LinearLayout implements ViewProvider {

    private BrandHomeCommonHeader bigBrandHeader;
    private LinearLayout bigBrandItems;
    private HorizontalRefreshLayout refreshLayout;

    public BrandHomeBigBrandContainer(Context context) {
        super(context);
    }

    public BrandHomeBigBrandContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeBigBrandContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // The title view is written once here and not kept. A layout lacking R.id.title makes
        // setText throw NullPointerException during inflation.
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(ResourceUtils.getString(R.string.brand_home_big_brand_title));

        // The header is cast to BrandHomeCommonHeader, so the layout must use that class under
        // big_brand_header.
        bigBrandHeader = (BrandHomeCommonHeader) findViewById(R.id.big_brand_header);
        bigBrandItems = (LinearLayout) findViewById(R.id.big_brand_items);
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.horizontal_refresh);
    }

    public BrandHomeCommonHeader getBigBrandHeader() {
        return bigBrandHeader;
    }

    public LinearLayout getBigBrandItems() {
        return bigBrandItems;
    }

    public HorizontalRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
