/*
 * Pager adapter that also gives the tab strip one tab per page, taken from the page's delegate
 * when it is a TabInfo. It adds lookups between a page position and its tab's string id, which
 * TabHostFragment uses to pick and select tabs by id.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.mirero.widget.tab.PagerSlidingTabStrip;

/**
 * 带 TAB 头部的适配器
 * 
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabProvider {
    public TabFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public PagerSlidingTabStrip.Tab getTab(int position) {
        // Stays null for an out-of-range position, a null or empty delegate list, or a delegate
        // that is not a TabInfo.
        PagerSlidingTabStrip.Tab tab = null;
        if (fragmentDelegates != null && !fragmentDelegates.isEmpty()) {
            if (position >= 0 && position < fragmentDelegates.size()) {
                FragmentDelegate fragmentDelegate = fragmentDelegates.get(position);
                tab = fragmentDelegate instanceof TabInfo ? ((TabInfo) fragmentDelegate).getTab()
                        : null;
            }
        }
        return tab;
    }

    /**
     * Returns the index of the first TabInfo whose tab id equals id, or -1; e.g. ids [home, mine]
     * with id mine give 1, while a null or empty id gives -1.
     */
    public int getPositionForTabId(String id) {
        if (fragmentDelegates != null && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < fragmentDelegates.size(); i++) {
                FragmentDelegate delegate = fragmentDelegates.get(i);
                if (delegate instanceof TabInfo
                        && ((TabInfo) delegate).getTab() != null
                        && id.equals(((TabInfo) delegate).getTab().getId())) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    public String getTabId(int position) {
        PagerSlidingTabStrip.Tab tag = getTab(position);
        if (tag == null) {
            return "";
        }
        return tag.getId() == null ? "" : tag.getId();
    }
}
