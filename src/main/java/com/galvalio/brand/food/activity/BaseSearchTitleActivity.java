/*
 * Replaces the screen's title bar with an AppSearchTitleView during onCreate and forwards taps on
 * its search control to the subclass's onSearchClick. The view is built first, then the listener
 * is attached, and the title from getTitleText is set last, so updateTitle and getSearchTitleView
 * are only usable after onCreate.
 */
package com.galvalio.brand.food.activity;

import android.os.Bundle;

import com.galvalio.brand.food.activity.title.AppSearchTitleView;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

public abstract class BaseSearchTitleActivity extends GalvalioBaseAsyncActivity {

    protected AppSearchTitleView searchTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleView();
        initSearchListener();
        searchTitleView.setTitle(getTitleText());
    }

    public void updateTitle(String title) {
        searchTitleView.setTitle(title);
    }

    /**
     * An override must still assign searchTitleView, because onCreate dereferences it right after
     * this call returns.
     */
    protected void initTitleView() {
        searchTitleView = AppSearchTitleView.inflate(this);
        setCustomTitleView(searchTitleView);
    }

    private void initSearchListener() {
        searchTitleView.setOnSearchClickListener(new AppSearchTitleView.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                BaseSearchTitleActivity.this.onSearchClick();
            }
        });
    }

    protected abstract void onSearchClick();

    public AppSearchTitleView getSearchTitleView() {
        return searchTitleView;
    }
}
