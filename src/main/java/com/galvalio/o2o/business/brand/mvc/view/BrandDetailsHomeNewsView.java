/*
 * Wraps the "hot events" block of the merchant home page, which is a LinearLayout holding an inner
 * container for news items. inflate builds it from brand_details_home_news_view, and findViews
 * caches the container after inflation. Callers add item views to the container they get from
 * getNewsItemViewContainer.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户首页 热门活动view
 */
public class BrandDetailsHomeNewsView extends LinearLayout implements ViewProvider {

    /*
     * 最新资讯items的容器
     */
    private LinearLayout newsItemViewContainer;

    /**
     * 对外提供的构造方法
     *
     * @param context
     */
    public BrandDetailsHomeNewsView(Context context) {
        super(context);
    }

    /**
     * 对外提供的构造方法
     *
     * @param context
     * @param attrs
     */
    public BrandDetailsHomeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 提供给外层inflate方法
     *
     * @param context
     * @return
     */
    public static BrandDetailsHomeNewsView inflate(Context context) {
        return (BrandDetailsHomeNewsView) ViewInflater.inflate(context, R.layout.brand_details_home_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * 初始化view
     */
    private void findViews() {
        // The cast requires that new_item_view_container is a LinearLayout in the layout. If the
        // id is absent, the field stays null.
        newsItemViewContainer = (LinearLayout) findViewById(R.id.new_item_view_container);
    }

    /**
     * Returns the inner container rather than this, so that added items go inside the block's own
     * layout and not after its other children.
     */
    public LinearLayout getNewsItemViewContainer() {
        return newsItemViewContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
