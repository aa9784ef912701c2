/*
 * Hosts two tabs, brand items and all products, and hands both child fragments the same arguments
 * so each can read its "extra_data" key. When the hosting activity is a BaseTitleActivity, the
 * "extra_title" argument becomes the screen title and is also formatted into the brand tab label.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.brand.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BigBrandItemFragment extends TabHostFragment {
    private String title = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is read only when the activity is a BaseTitleActivity. Otherwise it stays ""
        // and the brand tab label is formatted with an empty string.
        if(getArguments()!=null && getArguments().containsKey("extra_title") && getActivity() instanceof BaseTitleActivity){
            title = getArguments().getString("extra_title");
            setTitle(title);
        }
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // add fragments
        List<TabInfo> delegateModels = new ArrayList<TabInfo>();
        // The stored title is filled into the label string, so this label depends on what onCreate
        // stored.
        TabSpec brandTabSpec = new TabSpec("bigbirandItembrand", ResourceUtils.getString(R.string.big_brand_item_brand, title));
        // Passes this fragment's own arguments, so BigBrandItemBrandFragment receives the same
        // "extra_data".
        delegateModels.add(new TabInfo(brandTabSpec, BigBrandItemBrandFragment.class, getArguments()));
        
        TabSpec productTableSpec = new TabSpec("allproduct", ResourceUtils.getString(R.string.all_product));
        // The product tab gets the same arguments, so both tabs query the same key.
        delegateModels.add(new TabInfo(productTableSpec, BigBrandItemProductFragment.class, getArguments()));
        
        return delegateModels;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.big_brand_item;
    }
}
