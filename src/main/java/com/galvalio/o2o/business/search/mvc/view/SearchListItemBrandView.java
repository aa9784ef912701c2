/*
 * A row for a brand search result. A static inflate builds it from its layout, and onFinishInflate
 * caches the icon, title, category and brand-hot text views. Getters hand these views to whoever
 * binds the data, and implementing ViewProvider lets the MVC layer take the row itself as its
 * view.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemBrandView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, categoryView, brandHotView;

    public SearchListItemBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast assumes the root of search_list_item_brand_view is this class.
     */
    public static SearchListItemBrandView inflate(ViewGroup parent) {
        return (SearchListItemBrandView) ViewInflater.inflate(parent, R.layout.search_list_item_brand_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView)findViewById(R.id.iv_icon);
        titleView = (TextView)findViewById(R.id.tv_title);
        categoryView = (TextView)findViewById(R.id.tv_category);
        brandHotView = (TextView)findViewById(R.id.tv_brand_hot);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCategoryView() {
        return categoryView;
    }

    public TextView getBrandHotView() {
        return brandHotView;
    }

    @Override
    public View getView() {
        return this;
    }
}
