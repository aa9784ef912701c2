/*
 * Hosts a three-tab ranking screen for likes, fans and comments, whose pages are
 * BlogRankingListItemFragment instances that differ only in a "ranking_type" argument. onInflated
 * builds the argument bundles before initViews, because the pager adapter created there reads
 * them. initViews links the tab strip to a ViewPager and adds page and tab listeners that send
 * statistics by position. It also posts a task that reshapes the tab strip through reflection.
 * onStartLoading does nothing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表的文章排行榜Fragment
 */
public class BlogRankingListFragment extends FFBaseAsyncFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView enhanceRankingImage;

    private RankingPagerAdapter pagerAdapter;
    /**
     * One argument bundle per tab, filled by initBundles. They stay null until onInflated runs.
     */
    private Bundle likeArgs, fansArgs, commentArgs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View content, Bundle savedInstanceState) {
        // The order matters: initViews creates RankingPagerAdapter, whose constructor hands these
        // bundles to Fragment.instantiate. If the calls were swapped, every page would be built
        // with null arguments.
        initBundles();
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.blog_ranking_list_fragment;
    }

    private void initBundles() {
        likeArgs = new Bundle();
        fansArgs = new Bundle();
        commentArgs = new Bundle();
        // BlogRankingListItemFragment reads these values back into its rankingType.
        likeArgs.putString("ranking_type", "like");
        fansArgs.putString("ranking_type", "fans");
        commentArgs.putString("ranking_type", "comment");
    }

    private void initViews() {
        tabLayout = (TabLayout) mContentView.findViewById(R.id.tab_layout);
        enhanceRankingImage = (ImageView) mContentView.findViewById(R.id.img_enhance_ranking);
        enhanceRankingImage.setOnClickListener(new BlogRankingListFragment$1(this));

        // This only posts a task. The task runs after initViews returns, so the tabs that
        // setupWithViewPager creates further down already exist when their margins are changed.
        initTabPadding();

        viewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);
        // A limit of 3 on each side covers all three pages, so none of the page views is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        // This first listener only reports page selection to the trace engine. The statistics for
        // each page come from the second listener added below.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new RankingPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // One tab is made per adapter page, and each tab's text comes from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Positions follow the adapter's order: 0 is likes, 1 is fans, 2 is comments. For
                // example, swiping to the second page gives position 1, which calls
                // trackCategoryFansListSwitch. Any other position is ignored.
                switch (position) {
                case 0:
                    HomeStatTracker.trackCategoryLikeListSwitch();
                    break;
                case 1:
                    HomeStatTracker.trackCategoryFansListSwitch();
                    break;
                case 2:
                    HomeStatTracker.trackCategoryCommentListSwitch();
                    break;
                default:
                    break;
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab selections use the click trackers, with the same mapping from position to
                // list as the page listener.
                switch (tab.getPosition()) {
                case 0:
                    HomeStatTracker.clickCategoryLikeList();
                    break;
                case 1:
                    HomeStatTracker.clickCategoryFansList();
                    break;
                case 2:
                    HomeStatTracker.clickCategoryCommentList();
                    break;
                default:
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabPadding() {

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
            	// The posted task can run after the fragment has been detached, when getContext()
            	// returns null. In that case the tab strip is left alone.
            	if(getContext() != null){
            		// Both values are in dp and are converted to pixels inside setTabStripMargins.
            		setTabStripMargins(tabLayout, 12, 12);
            	}
            }
        });
    }

    public class RankingPagerAdapter extends FragmentPagerAdapter {
        /**
         * The title order must match the order of the fragments list. getCount takes its value
         * from titles.length, which is 3, so getItem is only asked for indices 0 to 2.
         */
        private final String[] titles = new String[] { ResourceUtils.getString(R.string.blog_ranking_praises),
				ResourceUtils.getString(R.string.blog_ranking_fans), ResourceUtils.getString(R.string.blog_ranking_comments) };
        /**
         * All three pages are created up front in the constructor, and getItem returns these same
         * instances.
         */
        List<Fragment> fragments = new ArrayList<Fragment>();

        public RankingPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // Reads the outer fragment's bundles, which are only non-null once initBundles has
            // run.
            fragments.add(Fragment.instantiate(context, BlogRankingListItemFragment.class.getName(), likeArgs));
            fragments.add(Fragment.instantiate(context, BlogRankingListItemFragment.class.getName(), fansArgs));
            fragments.add(Fragment.instantiate(context, BlogRankingListItemFragment.class.getName(), commentArgs));
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Reaches the TabLayout's private "slidingTabIndicator" field by reflection. It then gives every tab an
     * equal share of the strip, with no padding and the given side margins.
     */
    public void setTabStripMargins(TabLayout tab, int leftD, int rightD) {
        Class<?> tabLayout = tab.getClass();
        Field tabStrip = null;
        try {
            // If the field is absent, the stack trace is printed and tabStrip stays null, so
            // setAccessible below throws NullPointerException.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics, and the cast truncates. For
        // example, 12 dp at density 3.0 gives 36 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftD, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightD, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives each tab an equal share of the strip. With three
            // tabs, each gets a third of the width, less its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
