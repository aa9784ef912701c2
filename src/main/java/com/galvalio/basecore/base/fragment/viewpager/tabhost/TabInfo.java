/*
 * Fragment delegate that also carries the strip tab for its page; the tab adapter reads it through
 * getTab to build the strip and match tab ids.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.mirero.widget.tab.PagerSlidingTabStrip;

public class TabInfo extends FragmentDelegate {
    private PagerSlidingTabStrip.Tab tab;

    public TabInfo(PagerSlidingTabStrip.Tab tab, Class<? extends Fragment> fragmentClass, Bundle args) {
        super(fragmentClass, args);
        this.tab = tab;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return tab;
    }
}
