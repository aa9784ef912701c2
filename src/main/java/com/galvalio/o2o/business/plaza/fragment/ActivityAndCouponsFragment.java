/*
 * Tabbed page holding a coupons list and an activities list for a plaza, both built from this
 * fragment's arguments. The tab list is rebuilt on each getFragmentDelegates call, and its order
 * (coupons at 0, activities at 1) is what highlightTab indexes into. On inflation a true
 * 'flag_activity' argument starts on the activities tab, and from then on a page listener enlarges
 * the selected tab's title.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：广场活动页面
 * 
 */
public class ActivityAndCouponsFragment extends TabHostFragment {

    /**
     * Filled by getFragmentDelegates; highlightTab reads this same list.
     */
    private List<TabInfo> tabDelegates = new ArrayList<TabInfo>();

    @Override
    protected int getLayoutResId() {
        return R.layout.plaza_activity_and_coupons_fragment;
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {

        // Cleared first so repeated calls rebuild two entries instead of appending duplicates.
        tabDelegates.clear();

        TabSpec couponTabSpec = new TabSpec("plaza_coupon", ResourceUtils.getString(R.string.plaza_detail_tab_coupon));
        tabDelegates.add(new TabInfo(couponTabSpec, PlazaCouponsFragment.class, getArguments()));

        TabSpec activityTabSpec = new TabSpec("plaza_activity", ResourceUtils.getString(R.string.plaza_detail_tab_activity));
        tabDelegates.add(new TabInfo(activityTabSpec, PlazaActivityListFragment.class, getArguments()));
        return tabDelegates;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // The page listener is registered only after this initial selection, so the starting tab's
        // highlight is set by hand here. Without the flag, the coupons tab at index 0 is
        // highlighted.
        if (getArguments() != null && getArguments().getBoolean("flag_activity", false)) {
            selectTabWithoutNotify("plaza_activity");
            highlightTab(1);
        } else {
            highlightTab(0);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * The selected tab's text becomes 15.5sp and the others 14sp; tabs whose view is not a
     * TextView are skipped.
     */
    private void highlightTab(int selectedIndex) {
        TabInfo tabInfo = null;
        int size = tabDelegates.size();
        for (int index = 0; index < size; index++) {
            tabInfo = tabDelegates.get(index);
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if (tab != null && (tab.getView() instanceof TextView)) {
                TextView tabContent = (TextView) tab.getView();
                if (index == selectedIndex) {
                    tabContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                } else {
                    tabContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                }
            }
        }

    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

}
