/*
 * Hosts two tabs for one brand item, a brand tab and an all-products tab. Both tabs receive this
 * fragment's own arguments, so they read the same extra_data string. The title is taken from the
 * extra_title argument and shown only when the host activity is a BaseTitleActivity. The same
 * title is also formatted into the brand tab's label.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BigBrandItemFragment extends TabHostFragment {
    private String title = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.big_brand_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three conditions must hold. Otherwise title stays the empty string and the brand tab
        // label is formatted with that empty string.
        if (null != getArguments() && getArguments().containsKey("extra_title") && getActivity() instanceof BaseTitleActivity) {
            title = getArguments().getString("extra_title");
            setTitle(title);
        }
    }

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        List<TabDelegate> fragmentDelegates = new ArrayList<>();
        // The brand tab label fills the title into the big_brand_item_brand string resource.
        TabHeaderInfo tabItem = new TabHeaderInfo("bigbirandItembrand", ResourceUtils.getString(R.string.big_brand_item_brand, title));
        fragmentDelegates.add(new TabDelegate(tabItem, BigBrandItemBrandFragment.class, getArguments()));

        tabItem = new TabHeaderInfo("allproduct", ResourceUtils.getString(R.string.all_product));
        // The products tab gets the same arguments object as the brand tab, so both query with one
        // extra_data value.
        fragmentDelegates.add(new TabDelegate(tabItem, BigBrandItemProductFragment.class, getArguments()));
        return fragmentDelegates;
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Switching between the two tabs does not use the smooth scroller.
        return false;
    }
}
