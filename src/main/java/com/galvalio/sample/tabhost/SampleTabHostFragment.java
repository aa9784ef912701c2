/*
 * Tab host with no tabs: each call returns a new empty list of tab infos, and the fragment reports
 * true for using the smooth scroller.
 */
package com.galvalio.sample.tabhost;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class SampleTabHostFragment extends TabHostFragment {
    @Override
    public List<TabInfo> getFragmentDelegates() {
        return new ArrayList<>();
    }

    @Override
    public boolean getUseSmoothScroller() {
        return true;
    }
}
