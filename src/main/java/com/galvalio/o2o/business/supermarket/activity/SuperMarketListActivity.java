/*
 * Shows SuperMarketListFragment, with no arguments, under the supermarket list title. The title
 * bar has a search entry that uses the black search icon.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.supermarket.fragment.SuperMarketListFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 超市列表入口页
 */

public class SuperMarketListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Null arguments: no intent extras reach the fragment.
        fragment = (BaseFragment) Fragment.instantiate(this, SuperMarketListFragment.class.getName(), null);
        showFragment(fragment);

    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.supermarket_list_title);
    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        searchEntryView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        // This page uses the black search icon, where the other list pages use ic_title_search.
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search_black);
        searchEntryView.setOnClickListener(new SuperMarketListActivity$1(this));
        setRightTitleView(searchEntryView);
    }
}
