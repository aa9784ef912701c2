package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mirero.widget.tab.PagerSlidingTabStrip;

/**
 * One page of a tab host: its tab header and the fragment (class and arguments) it shows.
 */
public class TabDelegate extends TabInfo {

    public TabDelegate(PagerSlidingTabStrip.Tab tab, Class<? extends Fragment> fragmentClass, Bundle args) {
        super(tab, fragmentClass, args);
    }

    public PagerSlidingTabStrip.Tab getTabInfo() {
        return getTab();
    }
}
