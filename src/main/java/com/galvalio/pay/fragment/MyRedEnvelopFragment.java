package com.galvalio.pay.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabIndicator;
import com.galvalio.pay.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包Fragment
 */
public class MyRedEnvelopFragment extends TabHostFragment {
    @Override
    public List<FragmentDelegate> getFragmentDelegates() {
        List<FragmentDelegate> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 0);
        TabIndicator indicator = new TabIndicator("redenvelopunuse", ResourceUtils.getString(R.string
                .my_redenvelop_unuse));
        list.add(new FragmentDelegate(indicator, MyRedEnvelopListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 1);
        indicator = new TabIndicator("redenvelopused", ResourceUtils.getString(R.string.my_redenvelop_use));
        list.add(new FragmentDelegate(indicator, MyRedEnvelopListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("STATE_EXTRA", 2);
        indicator = new TabIndicator("redenvelopexpired", ResourceUtils.getString(R.string
                .my_redenvelop_expired));
        list.add(new FragmentDelegate(indicator, MyRedEnvelopListFragment.class, bundle));

        return list;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_order_fragment;
    }

}
