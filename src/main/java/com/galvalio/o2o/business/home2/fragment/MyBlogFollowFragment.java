/*
 * Shows a two-tab pager, with followed users on the first tab and followed topics on the second.
 * onCreate reads the arguments before super.onCreate. After inflation, initViews builds the
 * adapter, which hands that same Bundle to both child fragments. It then clamps the starting tab
 * index, attaches the adapter and binds the TabLayout to the pager. A posted runnable calls
 * setTabPadding, which reaches the TabLayout's private tab strip by reflection and rewrites each
 * tab's layout params.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.home2.view.ForbidScrollViewPager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的用户、话题列表
 *
 */

public class MyBlogFollowFragment extends FFBaseAsyncFragment {


    private ForbidScrollViewPager viewPager;
    private TabLayout tabLayout;
    private FollowViewPagerAdapter pagerAdapter;

    private boolean isMine;
    private String hostPuid;
    private int shownIndex;
    /**
     * Kept as a field so the inner FollowViewPagerAdapter can pass the same Bundle to both child
     * fragments, so it must be read before initViews builds the adapter.
     */
    private Bundle arguments;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so isMine, hostPuid and shownIndex are set
        // before any base-class setup runs.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_blog_follow_fragment;
    }

    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            isMine = arguments.getBoolean("isMine", false);
            hostPuid = arguments.getString("hostPuid");
            // A missing key gives 0, the users tab, and initViews later clamps any index that is
            // too large.
            shownIndex = arguments.getInt("shownIndex",0);
        }
    }


    private void initViews() {
        tabLayout = (TabLayout) mContentView.findViewById(R.id.tab_layout);
        // Posted so it runs after the TabLayout has been laid out with its tabs. The getContext
        // check skips the work if the fragment was detached before the runnable fired.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    setTabPadding(tabLayout, ScreenUtils.dipToPx(12, getContext()),
                            ScreenUtils.dipToPx(12, getContext()));
                }
            }
        });

        // Built with the child fragment manager so the two pages are owned by this fragment rather
        // than by the activity.
        pagerAdapter = new FollowViewPagerAdapter(getContext(), getChildFragmentManager());
        viewPager = (ForbidScrollViewPager) mContentView.findViewById(R.id.view_pager);
        // With only two pages, a limit of 3 keeps both pages alive, so switching tabs never tears
        // down either list.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This enter and exit pair only reports the selected position to the trace engine
                // and does not change paging.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Only the upper bound is checked. For example, a shownIndex of 5 with 2 pages becomes 1,
        // the topics tab.
        if (shownIndex >= pagerAdapter.getCount())
            shownIndex =  pagerAdapter.getCount() -1;
        viewPager.setCurrentItem(shownIndex);
        // Called after setAdapter and setCurrentItem so the tabs are built from getPageTitle and
        // match the page already selected.
        tabLayout.setupWithViewPager(viewPager);
    }

    public class FollowViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The title order must match the order in which fragments are added below, because
         * getCount comes from titles and getItem comes from fragments.
         */
        private final String[] titles = {
                ResourceUtils.getString(R.string.my_follow_user),
                ResourceUtils.getString(R.string.my_follow_topic)
        };
        List<Fragment> fragments = new ArrayList<>();

        public FollowViewPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // Both pages are created eagerly, once per adapter, from the same arguments Bundle, so
            // each child reads the same isMine and hostPuid. getItem always returns these same
            // instances.
            fragments.add(Fragment.instantiate(context, MyBlogUserFollowFragment.class.getName(),arguments));
            fragments.add(Fragment.instantiate(context, MyBlogTopicFollowFragment.class.getName(),arguments));
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 修改tableLayout 下面划线两边的间距
     */
    public void setTabPadding(TabLayout tabLayout, int space1, int space2) {
        //拿到tabLayout的mTabStrip属性
        Class<?> tabLayoutClass = tabLayout.getClass();
        // Reads the TabLayout field named slidingTabIndicator, the LinearLayout that holds one
        // child view per tab, and makes it accessible in the next step.
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //拿到span像素
        int span1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                space1, Resources.getSystem().getDisplayMetrics());
        // space2 becomes the right margin and span1 the left, both converted with the system
        // display metrics rather than the context's.
        int span2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                space2, Resources.getSystem().getDisplayMetrics());

        //遍历修改
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Each tab loses its own padding and gets width 0 with weight 1, so the tabs split the
            // strip evenly and only the margins set the gaps at each side.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = span1;
            params.rightMargin = span2;
            child.setLayoutParams(params);
            // Invalidated so the new params take effect without waiting for another layout
            // request.
            child.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
