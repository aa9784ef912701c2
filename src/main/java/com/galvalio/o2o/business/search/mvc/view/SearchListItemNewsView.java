/*
 * A row for a news search result. A static inflate builds it from its layout, and onFinishInflate
 * caches the icon, title, date and type views. Getters give these views to binding code, and
 * getView returns the row itself for ViewProvider.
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

public class SearchListItemNewsView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, dateView, typeView;

    public SearchListItemNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds only when the root of search_list_item_news_view is this class.
     */
    public static SearchListItemNewsView inflate(ViewGroup parent) {
        return (SearchListItemNewsView) ViewInflater.inflate(parent, R.layout.search_list_item_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        typeView = (TextView) findViewById(R.id.tv_type);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getTypeView() {
        return typeView;
    }

    @Override
    public View getView() {
        return this;
    }
}
