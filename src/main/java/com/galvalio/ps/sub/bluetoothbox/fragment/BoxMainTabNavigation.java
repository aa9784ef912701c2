/*
 * Builds the three tabs of the bluetooth box home screen and binds them to a TabLayout and pager.
 * The constructor registers each tab's FragmentLauncher in order and records its tag's index.
 * setup wires the pager and adapter, opens the tab for a given tag, and keeps pager swiping in
 * step with the selected tab's enabled flag. selectTab reuses the same lookup for later tag
 * changes.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.galvalio.o2o.framework.view.CustomViewPager;
import com.galvalio.ps.R;
import com.galvalio.ps.common.fragment.FragmentLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 小蓝创主页Tab切换
 */
public class BoxMainTabNavigation {

    private Activity activity;
    private FragmentManager fragmentManager;
    private CustomViewPager viewPager;
    private TabLayout tabLayout;
    private final List<FragmentLauncher> tabs;
    /**
     * Maps each tab tag to its position, in add order: recharge 0, prepayment 1, box_nearby 2.
     */
    private final ArrayMap<String, Integer> tagIndex;
    private BoxMainPagerAdapter pagerAdapter;

    public BoxMainTabNavigation(Activity activity, FragmentManager fragmentManager,
                                CustomViewPager viewPager, TabLayout tabLayout, Bundle args) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;

        tabs = new ArrayList<>(3);
        tagIndex = new ArrayMap<>(3);
        // All three tabs share the args bundle from the host fragment.
        addTab(new FragmentLauncher().setFragmentClass(BoxRechargeFragment.class)
                .setArguments(args)
                .setTitle(R.string.bt_box_tab_recharge)
                .setTag("recharge")
                .setAutoSetToolbarOutside(false));
        addTab(new FragmentLauncher().setFragmentClass(BoxPrepaymentFragment.class)
                .setArguments(args)
                .setTitle(R.string.bt_box_tab_prepayment)
                .setTag("prepayment")
                .setAutoSetToolbarOutside(false));
        // The nearby tab is disabled, so while it is selected setPagingEnabled receives false.
        addTab(new FragmentLauncher().setFragmentClass(BoxNearbyMapFragment.class)
                .setArguments(args)
                .setTitle(R.string.bt_box_tab_nearby)
                .setTag("box_nearby")
                .setAutoSetToolbarOutside(false)
                .setEnabled(false));

        pagerAdapter = new BoxMainPagerAdapter(this.fragmentManager);
    }

    private void addTab(FragmentLauncher launcher) {
        // size() is read before the put, so each tag gets the index its launcher will have in
        // tabs; a repeated tag would overwrite the earlier index.
        tagIndex.put(launcher.getTag(), tagIndex.size());
        tabs.add(launcher);
    }

    public void setup(String tag) {
        tabLayout.setupWithViewPager(viewPager);
        // With three tabs this is 2, so every page stays alive beside the current one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);
        // The initial tab is applied directly; the selection listener is added only afterwards.
        applyTab(tag);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Repeats applyTab's paging rule for tabs the user selects.
                viewPager.setPagingEnabled(getTab(tab.getPosition()).isEnabled());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void selectTab(String tag) {
        applyTab(tag);
    }

    private void applyTab(String tag) {
        int index = indexOfTag(tag);
        viewPager.setPagingEnabled(getTab(index).isEnabled());
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    private int indexOfTag(String tag) {
        // Empty, null or unknown tags give 0: indexOfTag("box_nearby") is 2, while
        // indexOfTag("other") is 0.
        int result = 0;

        if (!TextUtils.isEmpty(tag)) {
            Integer idx = tagIndex.get(tag);
            result = null == idx ? result : idx;
        }

        return result;
    }

    private FragmentLauncher getTab(int position) {
        return tabs.get(position);
    }

    /**
     * An inner class so it can read the navigation's tabs list; FragmentPagerAdapter calls getItem
     * only when the fragment manager does not already hold that page.
     */
    public class BoxMainPagerAdapter extends FragmentPagerAdapter {

        public BoxMainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTab(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return getTab(position).getFragment();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }
}
