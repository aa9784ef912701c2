/*
 * Provides the shared skeleton for classification pages. It inflates one layout holding a
 * collapsing app bar, two indicators and a view pager, and binds those views once the inherited
 * inflation step runs. Every app bar offset change is forwarded to an overridable hook. Pages come
 * from a tab adapter built on the child fragment manager. The starting page is found by passing
 * the subclass's default tab name to that adapter's tab id lookup, falling back to page 0.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabFragmentPagerAdapter;
import com.galvalio.o2o.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BaseClassifyFragment extends PagerFragment {

    protected MagicIndicator topIndicator;
    protected MagicIndicator showIndicator;
    protected ViewPager pager;
    protected CoordinatorLayout rootLayout;
    protected AppBarLayout appBarLayout;
    protected LinearLayout headLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blog_base_classify;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // The views are looked up only after the superclass inflation, so these fields stay null
        // until onInflated has run.
        bindViews(view);
    }

    private void bindViews(View view) {
        rootLayout = (CoordinatorLayout)view.findViewById(R.id.root_layout);
        appBarLayout = (AppBarLayout)view.findViewById(R.id.app_bar_layout);
        headLayout = (LinearLayout)view.findViewById(R.id.head_layout);
        topIndicator = (MagicIndicator)view.findViewById(R.id.magic_top_indicator);
        showIndicator = (MagicIndicator)view.findViewById(R.id.magic_show_indicator);

        pager = (ViewPager) view.findViewById(R.id.common_view_pager);

        //顶部偏移量变化时通知子类
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onOffsetChanged(verticalOffset));
    }

    @Override
    protected FragmentPagerAdapter getPagerAdapter() {
        return new TabFragmentPagerAdapter(getActivity(), getChildFragmentManager());
    }

    /**
     * Empty by default; verticalOffset arrives unchanged from the app bar listener registered in
     * bindViews.
     */
    public void onOffsetChanged(int verticalOffset){
        //overwrite for Scalability
    }

    @Override
    protected int getInitIndex() {
        // A null name or a missing adapter skips the lookup, and a negative position from the
        // lookup also falls back to the first page.
        if (getDefaultTabName() != null  && mPagerAdapter != null) {
            //get position for name
            int index = getTabIndex(getDefaultTabName());
            if (index >= 0) {
                return index;
            }
        }
        return 0;
    }

    protected int getTabIndex(String tabId){
        // Only a tab adapter can map a tab id to a position; any other adapter yields page 0.
        if (mPagerAdapter instanceof TabFragmentPagerAdapter) {
            return ((TabFragmentPagerAdapter) mPagerAdapter).getPositionForTabId(tabId);
        }
        return 0;
    }

    /**
     * 初始选中的tab，子类可覆写
     */
    protected String getDefaultTabName() {
        return "";
    }
}
