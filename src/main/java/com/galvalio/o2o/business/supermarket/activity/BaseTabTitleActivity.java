/*
 * Base screen that replaces the default title with a tab title bar and routes the bar's events to
 * subclass hooks. onCreate runs the parent setup, then builds the bar, then binds listeners.
 * Binding needs titleView already inflated, so swapping those two calls would throw a
 * NullPointerException. Tab and search clicks are forwarded to the abstract onTabClick and
 * onSearchClick.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView;

/**
 * 带Tab标题栏的基页面
 */
public abstract class BaseTabTitleActivity extends GalvalioBaseAsyncActivity {

    protected AppTabTitleView titleView;

    /**
     * 使用自定义标题栏，不设置默认标题文字
     */
    @Override
    protected final String getTitleText() {
        // Declared final, so no subclass can restore a default title text over the custom bar.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        bindListeners();
    }

    /**
     * 初始化 标题UI
     */
    private void initTitle() {
        titleView = AppTabTitleView.inflate(this);
        customizeMyTitle(titleView);
        setCustomTitleView(titleView);
        // The subclass getters run from onCreate right after super.onCreate, so they must not rely
        // on state the subclass sets up later in its own onCreate.
        titleView.setTitleLeft(getTitleLeft());
        titleView.setTitleRight(getTitleRight());
        titleView.setDefalutTab(getDefaultTab());
    }

    private void bindListeners() {
        titleView.setOnTabClickListener(new AppTabTitleView.OnTabClickListener() {
            @Override
            public void onTabClick(AppTabTitleView.TitleState state) {
                BaseTabTitleActivity.this.onTabClick(state);
            }
        });

        titleView.setOnSearchClickListener(new AppTabTitleView.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                BaseTabTitleActivity.this.onSearchClick();
            }
        });
    }

    /**
     * 标题栏Tab点击事件
     * @param state
     */
    protected abstract void onTabClick(AppTabTitleView.TitleState state);

    /**
     * 当标题搜索点击事件
     */
    protected abstract void onSearchClick();

    /**
     * 标题栏左侧文言
     */
    protected abstract String getTitleLeft();

    /**
     * 标题栏右侧文言
     */
    protected abstract String getTitleRight();


    /**
     * 标题栏Tab默认选择状态
     * 不覆盖的话默认选择左边Tab
     */
    public AppTabTitleView.TitleState getDefaultTab() {
        return AppTabTitleView.TitleState.TITLE_LEFT;
    }
}
