/*
 * Base activity whose title bar is a two-tab view with a search button instead of a text title.
 * During onCreate it inflates that view, fills both tab labels and the starting tab from subclass
 * hooks, and installs it. It then sends tab clicks and search clicks to the subclass's abstract
 * handlers.
 */
package com.galvalio.o2o.business.campaign.activity;

import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView;

public abstract class BaseTabTitleActivity extends GalvalioBaseAsyncActivity {

    /**
     * 顶部Tab标题栏
     */
    protected AppTabTitleView titleView;

    /**
     * no title
     * */
  @Override
  protected final String getTitleText(){ return null ; }

    /**
     * Tab selected when the title is built. Subclasses may override this; the default is the left
     * tab.
     */
    public AppTabTitleView.TitleState getDefaultTab() {
        return AppTabTitleView.TitleState.TITLE_LEFT;
    }

    protected abstract void onTabClicked(AppTabTitleView.TitleState state);

    protected abstract void onSearchClicked();

    protected abstract String getLeftTitle();

    protected abstract String getRightTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle must run before bindListeners, which dereferences titleView. Both run inside
        // super.onCreate of a subclass, so hooks such as getLeftTitle are called before any code
        // the subclass places after its own super.onCreate call.
        initTitle();
        bindListeners();
    }

    private void initTitle() {
        titleView = AppTabTitleView.inflate(this);
        customizeMyTitle(titleView);
        setCustomTitleView(titleView);
        titleView.setTitleLeft(getLeftTitle());
        titleView.setTitleRight(getRightTitle());
        titleView.setDefalutTab(getDefaultTab());
    }

    private void bindListeners() {
        titleView.setOnTabClickListener(new AppTabTitleView.OnTabClickListener() {
            @Override
            public void onTabClick(AppTabTitleView.TitleState state) {
                onTabClicked(state);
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
