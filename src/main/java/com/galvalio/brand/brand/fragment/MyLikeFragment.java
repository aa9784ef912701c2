/*
 * Hosts the user's liked items as four tabs, in the order products, stores, brands and subjects.
 * Each time the page resumes after the first, the current tab is asked to reload if it implements
 * Refreshable. Switching pages sends a tracking event chosen by the class of the current tab.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页，包含商品，主题，品牌，门店四个子模块的列表展示
 * 
 */
public class MyLikeFragment extends TabHostFragment {

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // The order in which the tabs are added is the tab order; each tab gets an empty bundle.
        List<TabInfo> data = new ArrayList<TabInfo>();

        Bundle productBundle = new Bundle();
        TabSpec productSpec = new TabSpec("mylikeproduct", ResourceUtils.getString(R.string.my_like_product));
        data.add(new TabInfo(productSpec, MyLikeProductFragment.class, productBundle));

        Bundle storeBundle = new Bundle();
        TabSpec outletSpec = new TabSpec("mylikestore", ResourceUtils.getString(R.string.my_like_store));
        data.add(new TabInfo(outletSpec, MyLikeStoreFragment.class, storeBundle));

        Bundle brandBundle = new Bundle();
        TabSpec brandSpec = new TabSpec("mylikebrand", ResourceUtils.getString(R.string.my_like_brand));
        data.add(new TabInfo(brandSpec, MyLikeBrandFragment.class, brandBundle));

        Bundle subjectBundle = new Bundle();
        TabSpec subjectSpec = new TabSpec("mylikesubject", ResourceUtils.getString(R.string.my_like_subject));
        data.add(new TabInfo(subjectSpec, MyLikeSubjectFragment.class, subjectBundle));

        return data;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_like;
    }

    /**
     * Lets the first onResume, when the page opens, pass without refreshing; every later resume
     * refreshes the current tab.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = !firstResume;
        } else {
            Fragment delegateFragment = getCurrentFragment();
            // Tabs that do not implement Refreshable are not reloaded on resume.
            if (delegateFragment instanceof Refreshable) {
                ((Refreshable) delegateFragment).refreshData2();
            }
        }
    }

    @Override
    protected void onPageSelected(int arg0) {
        // The event is chosen from the class of the current fragment; a fragment of any other
        // class sends none.
        super.onPageSelected(arg0);
        if(getCurrentFragment() instanceof MyLikeProductFragment){
            BrandStatHelper.trackLikeProductLabel();
        }else if(getCurrentFragment() instanceof MyLikeSubjectFragment){
            BrandStatHelper.trackLikeTopicLabel();
        }else if(getCurrentFragment() instanceof MyLikeBrandFragment){
            BrandStatHelper.trackLikeBrandLabel();
        }else if(getCurrentFragment() instanceof MyLikeStoreFragment){
            BrandStatHelper.trackLikeStoreLabel();
        }
    }

}
