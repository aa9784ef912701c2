/*
 * Base fragment that puts a tab strip over the pager inherited from PagerFragment and creates a
 * TabFragmentPagerAdapter, so each page's TabInfo also supplies its tab. Subclasses provide the
 * TabInfo list and may name the first tab by id. The id-based methods map an id to a position
 * through the adapter, then use the inherited position-based selection, and each change to the
 * page list also refreshes the strip.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.R;
import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.List;

/**
 * 带 TAB 头部的Fragment
 */
public abstract class TabHostFragment extends PagerFragment {
    protected PagerSlidingTabStrip mTabStrip;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_tab_layout;
    }

    @Override
    protected FragmentPagerAdapter getPagerAdapter() {
        return new TabFragmentPagerAdapter(getActivity(), getChildFragmentManager());
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // mTabStrip stays null until inflation, so appendFragment and setFragments throw
        // NullPointerException if called before this.
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        mTabStrip.setViewPager(mViewPager);
    }

    @Override
    public abstract List<? extends TabInfo> getFragmentDelegates();

    @Override
    protected int getInitIndex() {
        // With the default empty id the adapter lookup returns -1, so the first page, index 0, is
        // used; an unknown id also falls back to 0.
        if (getInitTabId() != null && mPagerAdapter != null) {
            int position = getTabPosition(getInitTabId());
            if (position >= 0) {
                return position;
            }
        }
        return 0;
    }

    protected String getTabId(int position) {
        return mPagerAdapter instanceof TabFragmentPagerAdapter ? ((TabFragmentPagerAdapter) mPagerAdapter)
                .getTabId(position) : null;
    }

    protected int getTabPosition(String id) {
        return mPagerAdapter instanceof TabFragmentPagerAdapter ? ((TabFragmentPagerAdapter) mPagerAdapter)
                .getPositionForTabId(id) : 0;
    }

    protected String getInitTabId() {
        return "";
    }

    /**
     * An id that matches no tab is ignored.
     */
    public void selectTab(String tabId, Bundle arguments) {
        if (mPagerAdapter instanceof TabFragmentPagerAdapter
                && ((TabFragmentPagerAdapter) mPagerAdapter).getPositionForTabId(tabId) >= 0) {
            selectTab(((TabFragmentPagerAdapter) mPagerAdapter).getPositionForTabId(tabId),
                    arguments);
        }
    }

    /**
     * Casts without a check, so the adapter must be a TabFragmentPagerAdapter, and an unknown id
     * is passed on as -1.
     */
    public void selectTabWithoutNotify(String tabId) {
        selectTabWithoutNotify(((TabFragmentPagerAdapter) mPagerAdapter)
                .getPositionForTabId(tabId));
    }

    /**
     * Unknown ids are ignored; the arguments go to the page at the found position.
     */
    public void setTabArgs(String tabId, Bundle args) {
        int pos = ((TabFragmentPagerAdapter) mPagerAdapter).getPositionForTabId(tabId);
        if (pos >= 0) {
            mPagerAdapter.updateFragmentArguments(pos, args);
        }
    }

    public PagerSlidingTabStrip getTabStrip() {
        return mTabStrip;
    }

    @Override
    public void appendFragment(List<? extends FragmentDelegate> fragmentDelegates) {
        super.appendFragment(fragmentDelegates);
        mTabStrip.notifyDataSetChanged();
    }

    @Override
    public void setFragments(List<? extends FragmentDelegate> fragmentDelegates) {
        super.setFragments(fragmentDelegates);
        mTabStrip.notifyDataSetChanged();
    }
}
