/*
 * A row for an activity search result. inflate builds it from its layout under a parent, and
 * onFinishInflate caches an animated icon and four text views. Getters let binding code fill the
 * title, subtitle, start time and plaza name, and getView returns the row itself for the
 * ViewProvider contract.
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

/**
 * 活动搜索结果样式
 */
public class SearchListItemActivityView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, subtitleView, startTimeView, plazaNameView;

    public SearchListItemActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the activity row layout for the given parent. The cast assumes the layout's root
     * element is this class.
     */
    public static SearchListItemActivityView inflate(ViewGroup parent) {
        return (SearchListItemActivityView) ViewInflater.inflate(parent, R.layout.search_list_item_activity_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        plazaNameView = (TextView) findViewById(R.id.tv_plaza_name);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getStartTimeView() {
        return startTimeView;
    }

    public TextView getPlazaNameView() {
        return plazaNameView;
    }

    @Override
    public View getView() {
        return this;
    }
}
