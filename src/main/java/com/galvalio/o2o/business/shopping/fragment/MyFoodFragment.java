/*
 * Hosts two list pages, trial records and received-food records, in a view pager with custom tab
 * views. onInflated sets up the titles, the pages with their adapter, then the tabs, then the
 * starting tab. That order matters because setupWithViewPager makes tabs from the adapter, and
 * getTabAt needs those tabs. Tab selection toggles each custom view's selected state. Each page
 * change, plus the initial selection, sends a tracking event by position.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.view.MyTrialTabView;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食试吃主页面
 *
 */

public class MyFoodFragment extends AsyncLoadFragment {

    private TabLayout tabLayout;
    private CommonViewPager viewPager;

    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments;

    /**
     * The 1-based starting tab from the arguments, clamped to 1..3 by initSelectedTab.
     */
    private int tabType;

    public MyFoodFragment() {
    }

    /**
     * initSelectedTab reads "tabType" from the arguments, so instances need arguments such as the
     * ones set here.
     */
    public static MyFoodFragment newInstance(int tabType) {
        MyFoodFragment fragment = new MyFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_trip_food;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabs);
        viewPager = (CommonViewPager) contentView.findViewById(R.id.common_view_pager);
        // Titles are kept in a field list, which is emptied before each inflation adds them.
        tabTitles.clear();
        tabTitles.add("参与记录");
        tabTitles.add("获奖记录");
        setupViewPager();
        setupTabs();
        initSelectedTab();
    }

    @Override
    protected void onStartLoading() {
    }

    private void setupViewPager() {
        // A new list on each inflation. The pager adapter reads it through getCount and getItem.
        fragments = new ArrayList<>();
        fragments.add(MyFoodTrialListFragment.newInstance(null));
        fragments.add(MyGetFoodListFragment.newInstance(null));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The limit is size minus one, here 1, so both pages are kept alive next to each other.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    private void setupTabs() {
        // Creates one tab per adapter page, titled by getPageTitle. This is why getTabAt(i)
        // returns a tab for each title index.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            MyTrialTabView myTrialTabView;
            // The first tab uses the default tab layout, and later tabs use the right-hand layout.
            if (i == 0) {
                myTrialTabView = MyTrialTabView.inflateTab(getContext());
            } else {
                myTrialTabView = MyTrialTabView.inflateTab(getContext(), R.layout.my_trial_tab_view_right);
            }
            myTrialTabView.setText(tabTitles.get(i));
            // Only tab 0 starts marked selected. After that, the listener below keeps the marks in
            // step with the selection.
            if (i == 0) {
                myTrialTabView.setSelect(true);
            } else {
                myTrialTabView.setSelect(false);
            }
            tab.setCustomView(myTrialTabView);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof MyTrialTabView) {
                    MyTrialTabView item = (MyTrialTabView) customView;
                    item.setSelect(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof MyTrialTabView) {
                    MyTrialTabView item = (MyTrialTabView) customView;
                    item.setSelect(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Swipes and setCurrentItem calls report through onPageSelected. The trace-engine enter
        // and exit calls bracket the tracking.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                trackTabSelected(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSelectedTab() {
        // A missing key reads as 0 and is clamped to 1. For example, 5 becomes 1 and shows item 0,
        // while 2 shows item 1.
        tabType = getArguments().getInt("tabType");
        if (tabType > 3 || tabType < 1) {
            tabType = 1;
        }
        viewPager.setCurrentItem(tabType - 1);
        // Tracks the starting tab directly as well as through the page listener.
        trackTabSelected(tabType - 1);
    }

    /**
     * Maps positions 0, 1 and 2 to event names. Any other position sends nothing.
     */
    private void trackTabSelected(int position) {
        if (position == 0) {
            StatHelper.trackEvent("APP_TRIAL_MYTRIALRECORD_INAPPLYTAB");
        } else if (position == 1) {
            StatHelper.trackEvent("APP_TRIAL_MYTRIALRECORD_APPLYSUCCESSTAB");
        } else if (position == 2) {
            StatHelper.trackEvent("APP_TRIAL_MYTRIALRECORD_APPLYFAILURETAB");
        }
    }

    /**
     * An inner class, so it reads the fragment's fragments and tabTitles. Page i is fragments[i],
     * titled tabTitles[i].
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
