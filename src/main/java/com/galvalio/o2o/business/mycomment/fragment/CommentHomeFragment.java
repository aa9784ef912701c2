/*
 * Builds the "my comments" screen as four tabs, each showing a CommentListFragment. onInflated
 * finds the tab strip and fills tabDelegates through setupTabs before calling super.onInflated.
 * getFragmentDelegates returns that same list to the TabHostFragment base. Each tab's fragment
 * gets its title and its index as arguments, and the list fragment uses the index to pick the
 * comment category it loads.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.sliding.SlidingPagerSlidingTabTrip;
import com.galvalio.o2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论首页
 * 
 * */
public class CommentHomeFragment extends TabHostFragment {

    private SlidingPagerSlidingTabTrip tabStrip;
    /**
     * tabTitleResIds, tabTitles and tabFragmentClasses are parallel arrays read with the same
     * index i in setupTabs. They must keep the same length and order, or a tab gets the wrong
     * label or the loop throws ArrayIndexOutOfBoundsException.
     */
    private int tabTitleResIds[] = new int[] { R.string.comment_goods, R.string.comment_store,
            R.string.comment_movie, R.string.comment_hotel, };

    private String tabTitles[] = new String[] { "商品", "门店", "电影", "酒店", };

    private Class<?>[] tabFragmentClasses =
            new Class<?>[] { CommentListFragment.class, CommentListFragment.class,
                    CommentListFragment.class, CommentListFragment.class, };

    private List<TabInfo> tabDelegates = new ArrayList<TabInfo>();

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // The tab strip must be found before setupTabs, because setupTabs changes its visibility.
        tabStrip = (SlidingPagerSlidingTabTrip) rootView.findViewById(R.id.tabs);
        setupTabs();
        BaseTitleActivity activity = null;
        if (getActivity() instanceof BaseTitleActivity) {
            activity = (BaseTitleActivity) getActivity();
        }
        // The base class runs only after tabDelegates has been filled, so the delegate list it can
        // read is already complete.
        super.onInflated(rootView, savedInstanceState);
        // With four titles the limit is 3, so every tab page is kept alive once created and none
        // is reloaded when swiping back.
        this.setOffScreenPageLimit(tabTitles.length - 1);
        tabStrip.setUnderlineHeight(0);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        return tabDelegates;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_home;
    }

    /**
     * The method appends to tabDelegates without clearing it, so each call adds another four
     * entries.
     */
    private List<TabInfo> setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            Bundle args = new Bundle();
            args.putString("category name", tabTitles[i]);
            // The tab index becomes the list fragment's category type, which it sends as index
            // plus one. For example, the movie tab at index 2 requests category 3.
            args.putInt("category type", i);
            TabSpec tabSpec =
                    new TabSpec(tabTitles[i], getResources().getString(tabTitleResIds[i]));
            // asSubclass throws ClassCastException if an entry in tabFragmentClasses is not a
            // support-library Fragment.
            tabDelegates.add(new TabInfo(tabSpec, tabFragmentClasses[i].asSubclass(android.support.v4.app.Fragment.class), args));
        }
        tabStrip.setVisibility(View.VISIBLE);
        return tabDelegates;
    }

    @Override
    protected void onPrepareLoading() {
        super.onPrepareLoading();
    }

    @Override
    public void dismissLoadingView() {
        super.dismissLoadingView();
    }
}
