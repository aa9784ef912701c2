/*
 * Tab host for everything the user has liked. It builds four tabs in a fixed order (products,
 * stores, brands, subjects), each backed by its own list fragment. On every resume after the
 * first, it asks the visible tab to refresh. When a tab is selected, it records a statistics event
 * for that tab's type. Refresh relies on the tab fragment implementing BrandRefreshable, and the
 * first resume is skipped, so refresh runs only when the user comes back to the screen.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.contract.BrandRefreshable;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @功能描述 : 我喜欢的品牌、商品、主题、店铺
 */
public class MyLikeFragment extends TabHostFragment {
    
    @Override
    public List<TabDelegate> getFragmentDelegates() {
        // The order of the add calls fixes the tab positions: product 0, store 1, brand 2, subject
        // 3. Each tab gets its own empty Bundle and its own string key in TabHeaderInfo.
        List<TabDelegate> delegates = new ArrayList<TabDelegate>();
        
        Bundle productBundle = new Bundle();
        TabHeaderInfo productHeader = new TabHeaderInfo("mylikeproduct", ResourceUtils.getString(R.string.my_like_product));
        delegates.add(new TabDelegate(productHeader, MyLikeProductFragment.class, productBundle));
        
        Bundle storeBundle = new Bundle();
        TabHeaderInfo storeHeader = new TabHeaderInfo("mylikestore", ResourceUtils.getString(R.string.my_like_store));
        delegates.add(new TabDelegate(storeHeader, MyLikeStoreFragment.class, storeBundle));
        
        Bundle brandBundle = new Bundle();
        TabHeaderInfo brandHeader = new TabHeaderInfo("mylikebrand", ResourceUtils.getString(R.string.my_like_brand));
        delegates.add(new TabDelegate(brandHeader, MyLikeBrandFragment.class, brandBundle));
        
        Bundle subjectBundle = new Bundle();
        TabHeaderInfo subjectHeader = new TabHeaderInfo("mylikesubject", ResourceUtils.getString(R.string.my_like_subject));
        delegates.add(new TabDelegate(subjectHeader, MyLikeSubjectFragment.class, subjectBundle));
        
        return delegates;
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
     * Instance state that starts true and is flipped once, on the first onResume; a newly created
     * fragment starts again with true and skips its first resume.
     */
    private boolean isFirstResume = true;
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (isFirstResume) {
            // After this toggle the flag stays false, so every later resume takes the refresh
            // branch.
            isFirstResume = !isFirstResume;            
        } else {
            // Only the currently shown tab is refreshed; the other tabs are not touched here. A
            // null fragment or one that does not implement BrandRefreshable fails the instanceof
            // test and is ignored.
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BrandRefreshable) {
                ((BrandRefreshable)fragment).refresh();
            }
        }
    }
    
    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Chooses the event by the current fragment's class, one statistics call per tab type; a
        // null fragment or one of any other class records nothing.
        if(getCurrentFragment() instanceof MyLikeProductFragment){
            BrandDetailsStatistics.onMyLikeProductTabSelected();
        }else if(getCurrentFragment() instanceof MyLikeSubjectFragment){
            BrandDetailsStatistics.onMyLikeSubjectTabSelected();
        }else if(getCurrentFragment() instanceof MyLikeBrandFragment){
            BrandDetailsStatistics.onMyLikeBrandTabSelected();
        }else if(getCurrentFragment() instanceof MyLikeStoreFragment){
            BrandDetailsStatistics.onMyLikeStoreTabSelected();
        }
    }
}
