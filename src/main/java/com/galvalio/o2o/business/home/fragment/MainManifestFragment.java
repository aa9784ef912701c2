/*
 * Hosts a tabbed pager of manifest pages. onInflated binds the TabLayout to a ViewPager backed by
 * MyManifestPagerAdapter, then replaces each generated tab with a FindFoodTabView carrying the
 * same title. refresh forwards to the adapter, so it needs onInflated to have run first.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.MyManifestPagerAdapter;
import com.galvalio.o2o.business.home.view.findfood.FindFoodTabView;
import com.mirero.base.utils.ScreenUtils;

public class MainManifestFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyManifestPagerAdapter pagerAdapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        // initViews must run first: tabLayout is null until then, and tabs exist only after
        // setupWithViewPager builds them from the adapter's pages.
        initTabs();
    }

    private void initTabs(){
        for(int i = 0;i < tabLayout.getTabCount();i ++){
            FindFoodTabView tabView = FindFoodTabView.inflate(getContext());
            tabView.getFftTitle().setText(tabLayout.getTabAt(i).getText());
            // Adds 20dp of horizontal padding on each side, converted to pixels for the current
            // screen.
            tabView.setPadding(ScreenUtils.dpToPx(20,getContext()),0,ScreenUtils.dpToPx(20,getContext()),0);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }
    private void initViews() {

        tabLayout = (TabLayout) mContentView.findViewById(R.id.tabs);
        viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        pagerAdapter = new MyManifestPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // ViewPager treats a limit below 1 as its default of 1.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void refresh(){
        pagerAdapter.refreshManifests();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.manifest_main_layout;
    }
}
