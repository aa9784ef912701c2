package com.galvalio.o2o.business.search.activity.title;

import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 带有左右选项卡的Activity基类
 */
public abstract class BaseTabTitleActivity extends GalvalioBaseAsyncActivity {

    protected AppTabTitleView titleView;

    /**
     * Override this to start on the right tab.
     */
    public AppTabTitleView.TitleState getDefaultTab() {
        return getTitleState();
    }

    /**
     * The tab selected at start (same as getDefaultTab); the left one unless overridden.
     */
    public AppTabTitleView.TitleState getTitleState() {
        return AppTabTitleView.TitleState.TITLE_LEFT;
    }

    /** The same view as titleView, under the name the tab pages use. */
    protected AppTabTitleView tabTitleView;

    // The tab pages override either these hooks or the *Tab* ones below; each hook hands over to
    // its other name by default.
    protected void onTabSelected(AppTabTitleView.TitleState position) {
        onTitleTabClick(position);
    }

    protected void onSearchClicked() {
        onSearchTabClick();
    }

    protected String getLeftTitle() {
        return getLeftTabTitle();
    }

    protected String getRightTitle() {
        return getRightTabTitle();
    }

    protected void onTitleTabClick(AppTabTitleView.TitleState titleState) {
    }

    protected void onSearchTabClick() {
    }

    protected String getLeftTabTitle() {
        return null;
    }

    protected String getRightTabTitle() {
        return null;
    }
    
    /**
     * Final and null so the base class never shows a plain text title over the tabs.
     */
    @Override
    protected final String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view must exist before the listeners are bound to it.
        initTitleView();
        bindTabListeners();
    }

    protected void initTitleView() {
        titleView = AppTabTitleView.inflate(this);
        tabTitleView = titleView;
        // customizeMyTitle gets the view before it is installed as the title.
        customizeMyTitle(titleView);
        setCustomTitleView(titleView);
        
        titleView.setTitleLeft(getLeftTitle());
        titleView.setTitleRight(getRightTitle());
        // Listeners are bound only after this call. The initial tab never reaches onTabSelected,
        // so subclasses must set up content for the default tab themselves.
        titleView.setDefalutTab(getDefaultTab());
    }

    private void bindTabListeners() {
        titleView.setOnTabClickListener(new AppTabTitleView.OnTabClickListener() {
            @Override
            public void onTabClick(AppTabTitleView.TitleState state) {
                onTabSelected(state);
            }
        });
        titleView.setOnSearchClickListener(new AppTabTitleView.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                onSearchClicked();
            }
        });
    }

}
