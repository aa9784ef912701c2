package com.galvalio.o2o.business.search.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchType;
import com.mirero.mvc.ViewProvider;

/**
 * Title bar of the app search result list: a back button and a box showing the query. Tapping the
 * box opens the search page of the bar's area to search again.
 */
public class AppSearchActionBar extends LinearLayout implements ViewProvider {

    private TextView queryView;
    private SearchType searchType;
    private SearchArea searchArea;

    public AppSearchActionBar(Context context) {
        super(context);
        init();
    }

    public AppSearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppSearchActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        ImageView back = new ImageView(getContext());
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setPadding(0, 0, padding, 0);
        back.setOnClickListener(new BackClickListener());
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        queryView = new TextView(getContext());
        queryView.setSingleLine(true);
        queryView.setTextColor(Color.DKGRAY);
        queryView.setPadding(padding, padding, padding, padding);
        queryView.setOnClickListener(new AppSearchActionBar$1(this));
        addView(queryView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    /**
     * Shows the query the list was searched with.
     */
    public void setSearchHint(String query) {
        queryView.setText(query);
    }

    public void setSearchArea(SearchArea searchArea) {
        this.searchArea = searchArea;
    }

    public SearchArea getSearchArea() {
        return searchArea;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Back closes the page the bar is on.
     */
    private class BackClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }
}
