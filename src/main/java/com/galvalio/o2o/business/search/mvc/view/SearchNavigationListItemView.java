/*
 * Builds a navigation section in search results: a type heading, an inner ListView for the
 * section's entries, a "more" entry with its label, and a container holding a city view. After
 * inflation it caches these views. Getters expose them, and setters change the heading, attach the
 * more-entry click handler and replace the city view.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * SearchNavigationListItemView
 *
 */
public class SearchNavigationListItemView extends LinearLayout implements
        ViewProvider {

    /**
     * A nested list; whoever gets it through getInnerListView supplies its adapter.
     */
    private ListView innerListView;

    private TextView navigationType;

    private LinearLayout moreEntry;

    private LinearLayout cityView;

    private TextView navigationMore;

    public SearchNavigationListItemView(Context context) {
        super(context);
    }

    public SearchNavigationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchNavigationListItemView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21 on.
     */
    public SearchNavigationListItemView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View getView() {
        return this;
    }

    public static SearchNavigationListItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_navigation_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        innerListView = (ListView) findViewById(R.id.lv_search_navigation_inner_list);
        navigationType = (TextView) findViewById(R.id.tv_navigation_type);
        moreEntry = (LinearLayout) findViewById(R.id.ll_navigation_more);
        cityView = (LinearLayout) findViewById(R.id.ll_city_view);
        navigationMore = (TextView) findViewById(R.id.tv_navigation_more);
    }

    public ListView getInnerListView() {
        return innerListView;
    }

    public TextView getNavigationTypeTextView() {
        return navigationType;
    }

    /**
     * Calling this before inflation fails, because navigationType is still null then.
     */
    public void setNavigationType(String titleText) {
        navigationType.setText(titleText);
    }

    public LinearLayout getLlNavigationMoreEntry() {
        return moreEntry;
    }

    public TextView getNavigationMoreView() {
        return navigationMore;
    }

    /**
     * Needs onFinishInflate to have run; moreEntry is null before that.
     */
    public void setMoreEntryClickListener(OnClickListener moreEntryOnClick) {
        moreEntry.setOnClickListener(moreEntryOnClick);
    }

    public LinearLayout getCityViewContainer() {
        return cityView;
    }

    /**
     * The container is cleared first, so it holds only the given view. addView throws
     * IllegalStateException if that view already has a parent.
     */
    public void setCityView(View cityView) {
        this.cityView.removeAllViews();
        this.cityView.addView(cityView);
    }
}
