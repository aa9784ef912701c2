/*
 * Tab host for the red envelope screen. It has three tabs, for unused, used and expired envelopes,
 * and each is a MyRedEnvelopListFragment told its tab by a STATE_EXTRA argument of 0, 1 or 2.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.pay.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包Fragment
 */
public class MyRedEnvelopFragment extends TabHostFragment {
    @Override
    public List<TabInfo> getFragmentDelegates() {
        List<TabInfo> list = new ArrayList<>();
        // Each tab gets a new Bundle because the list fragment reads STATE_EXTRA from its own
        // arguments; sharing one Bundle would give all three tabs the last value written.
        Bundle bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 0);
        TabSpec indicator = new TabSpec("redenvelopunuse", ResourceUtils.getString(R.string
                .my_redenvelop_unuse));
        list.add(new TabInfo(indicator, MyRedEnvelopListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 1);
        indicator = new TabSpec("redenvelopused", ResourceUtils.getString(R.string.my_redenvelop_use));
        list.add(new TabInfo(indicator, MyRedEnvelopListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 2);
        indicator = new TabSpec("redenvelopexpired", ResourceUtils.getString(R.string
                .my_redenvelop_expired));
        list.add(new TabInfo(indicator, MyRedEnvelopListFragment.class, bundle));

        return list;
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Returns false for the base class's smooth scroller option.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the tab host layout of the order screen.
        return R.layout.my_order_fragment;
    }

}
