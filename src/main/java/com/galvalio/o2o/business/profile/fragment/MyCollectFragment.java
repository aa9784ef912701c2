/*
 * Shows the user's saved items as five tabs in a view pager, one child fragment per tab, switched
 * through a HomeTitleTabBar because swiping is turned off. getFragmentDelegates gives
 * TabHostFragment the tab list. onInflated then fills the bar with the titles from tabTitleResIds
 * and wires each tab to selectTab3 through a MyCollectFragment$1 listener. The same index drives
 * both the pager page and the bar highlight, so tabTitleResIds must follow the order of
 * getFragmentDelegates. Page changes send a statistic for the current child, and every resume
 * after the first asks a Refreshable child to reload.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.fragment.MyLikeBrandFragment;
import com.galvalio.brand.brand.fragment.MyLikeProductFragment;
import com.galvalio.brand.brand.fragment.MyLikeStoreFragment;
import com.galvalio.brand.brand.fragment.MyLikeSubjectFragment;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.HomeTabItemView;
import com.galvalio.o2o.business.home.view.HomeTitleTabBar;
import com.galvalio.o2o.business.home2.fragment.BlogCollectFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@NBSInstrumented
public class MyCollectFragment extends TabHostFragment {

    /**
     * True only until the first onResume, which clears it without refreshing.
     */
    private boolean firstLaunch = true;

    private HomeTitleTabBar tabBar;

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // The order of adds fixes pager positions 0 to 4, and every tab gets its own empty Bundle
        // as arguments.
        List<TabInfo> result = new ArrayList<TabInfo>();
        TabSpec tabMyLikeSuixiang;
        Bundle suiXiangArguments = new Bundle();
        tabMyLikeSuixiang = new TabSpec("mylikeproduct",ResourceUtils.getString(R.string.my_like_suixiang));
        // Position 0 is BlogCollectFragment, which matches none of the branches in onPageSelected,
        // so selecting it records no statistic.
        result.add(new TabInfo(tabMyLikeSuixiang,BlogCollectFragment.class,suiXiangArguments));

        TabSpec tabMyLikeProduct;
        Bundle productArguments = new Bundle();
        tabMyLikeProduct = new TabSpec("mylikeproduct",ResourceUtils.getString(R.string.my_like_product));
        result.add(new TabInfo(tabMyLikeProduct,MyLikeProductFragment.class,productArguments));

        TabSpec tabMyLikeStore;
        Bundle storeArguments = new Bundle();
        tabMyLikeStore = new TabSpec("mylikestore",ResourceUtils.getString(R.string.my_like_store));
        result.add(new TabInfo(tabMyLikeStore,MyLikeStoreFragment.class,storeArguments));

        TabSpec tabMyLikeBrand;
        Bundle brandArguments = new Bundle();
        tabMyLikeBrand = new TabSpec("mylikebrand",ResourceUtils.getString(R.string.my_like_brand));
        result.add(new TabInfo(tabMyLikeBrand,MyLikeBrandFragment.class,brandArguments));

        TabSpec tabMyLikeSubJect;
        Bundle subjectArguments = new Bundle();
        tabMyLikeSubJect = new TabSpec("mylikesubject",ResourceUtils.getString(R.string.my_like_subject));
        result.add(new TabInfo(tabMyLikeSubJect,MyLikeSubjectFragment.class,subjectArguments));

        return result;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.my_collect_fragment;
    }
       
    /**
     * Tab bar titles indexed by position: five entries, one for each tab added in
     * getFragmentDelegates.
     */
    private int[] tabTitleResIds = { R.string.my_like_suixiang, R.string.my_like_product, R.string.my_like_store, R.string.my_like_brand,
            R.string.my_like_subject };

    @Override
    protected void onInflated(View contentView, android.os.Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The bar has to be found before setupTabs, which uses it right away.
        tabBar = (HomeTitleTabBar) contentView.findViewById(R.id.home_title_bar);
        ((CommonViewPager)mViewPager).setScrollEnabled(false);
        setupTabs();
    }

    private void setupTabs() {
        // Resets the bar before filling it, and updateTabs runs only after every title and
        // listener is in place.
        tabBar.resetTabs();
        for (int i = 0, N = tabTitleResIds.length; i < N; i++) {
            HomeTabItemView tab = tabBar.getTabView(i);
            // The loop stops at the first missing tab view and returns before updateTabs and the
            // selection of tab 0: with only three tab views, tabs 3 and 4 get no title and nothing
            // is selected.
            if (tab == null) {
                return;
            }
            tab.setVisibility(View.VISIBLE);
            tab.setText(ResourceUtils.getString(tabTitleResIds[i]));
            // Each listener captures its own i, so a click on tab i moves the pager to page i.
            tab.setOnClickListener(new MyCollectFragment$1(this, i));
        }
        tabBar.updateTabs();
        // Tab 0 is marked here as well as in selectTab3, so the bar still shows a selection when
        // mViewPager is null.
        tabBar.setTabViewSelected(0);
        selectTab3(0);
    }

    public void selectTab3(int position){
        // Without a pager nothing changes, not even the bar highlight.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false /* smoothScroll */);
            tabBar.setTabViewSelected(position);
        }
    }
    
    @Override
    public void onResume(){
        super.onResume();
        // The first resume only flips the flag and skips the refresh.
        if(firstLaunch ){
            firstLaunch = !firstLaunch;
        }else{
            // Only children that implement Refreshable reload; any other child is left unchanged.
            Fragment fragment = getCurrentFragment();
            if(fragment instanceof Refreshable){
                ((Refreshable)fragment).refreshData2();
            }
        }
    }
    
    @Override
    protected void onPageSelected(int position){
        // The enter and exit trace calls wrap the whole handler, super.onPageSelected included.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        // The current child is checked after super.onPageSelected has run, and each matching type
        // sends its own statistic.
        if(getCurrentFragment() instanceof MyLikeProductFragment){
            BrandStatHelper.trackLikeProductLabel();
        }else if(getCurrentFragment() instanceof MyLikeSubjectFragment){
            BrandStatHelper.trackLikeTopicLabel();
        }else if(getCurrentFragment() instanceof MyLikeBrandFragment){
            BrandStatHelper.trackLikeBrandLabel();
        }else if(getCurrentFragment() instanceof MyLikeStoreFragment){
            BrandStatHelper.trackLikeStoreLabel();
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }
    
}
