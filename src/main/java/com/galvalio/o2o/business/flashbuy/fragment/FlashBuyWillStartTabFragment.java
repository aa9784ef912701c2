/*
 * Shows the upcoming flash-sale scenes as a tab strip with one FlashBuyListNewFragment page per
 * scene, or an empty view when there are none. onInflated takes the preselected scene id, city and
 * plaza from the arguments, and the scene list from the parent FlashBuyMainFragment's
 * upcomingScenes. It then picks the initial tab and builds the pages. Each selection, whether
 * initial or from a page change, records selectedIndex and selectedSceneId, updates
 * FlashBuySceneTracker and asks the parent to scheduleScene. The parent then drives the tips
 * countdown through the show*Tips methods and can refresh the visible list.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyDateItem;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyTipsContainer;
import com.galvalio.o2o.business.flashbuy.notification.FlashBuySceneTracker;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 快抢倒计时tab列表
 */
@NBSInstrumented
public class FlashBuyWillStartTabFragment extends TabHostFragment {

    /**
     * Same object as mViewPager, cast in initViews so the pull-down listener can be installed.
     */
    private TouchInterceptViewPager viewPager;
    private String selectedSceneId;
    private String cityId;
    private String plazaId;
    private int selectedIndex;
    private List<TabInfo> tabDelegates;
    /**
     * Holds the parent's upcomingScenes list itself, assigned by field access in readArguments;
     * null when there were no arguments.
     */
    LinkedList<FlashBuySceneInfo> sceneInfos;
    private FlashBuyTipsContainer tipsContainer;
    private static String ARG_AD_ID = "adId";
    private static String ARG_CITY_ID = "cityId";
    private static String ARG_PLAZA_ID = "plazaId";
    private GalvalioEmptyView emptyView;

    /**
     * Tabs are registered through setFragments in setupTabs instead of this delegate list.
     */
    @Override
    public List<TabInfo> getFragmentDelegates() {
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flashbuy_willstart_tab_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Order matters: chooseInitialTab needs the id and list read by readArguments, and
        // setupTabs needs the views from initViews (the empty state uses emptyView) and the
        // selectedIndex from chooseInitialTab.
        super.onInflated(contentView, savedInstanceState);
        readArguments();
        initViews();
        chooseInitialTab(selectedSceneId);
        setupTabs();
    }

    @Override
    protected void onStartLoading() {

    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments every field stays null, so setupTabs falls through to the empty state.
        if (args != null) {
            selectedSceneId = args.getString(ARG_AD_ID);
            cityId = args.getString(ARG_CITY_ID);
            plazaId = args.getString(ARG_PLAZA_ID);
            // Assumes the parent is a FlashBuyMainFragment; any other parent throws
            // ClassCastException here.
            sceneInfos = ((FlashBuyMainFragment)getParentFragment()).upcomingScenes;
        }
    }

    private void initViews() {
        viewPager = (TouchInterceptViewPager) mViewPager;
        tipsContainer = (FlashBuyTipsContainer) mContentView.findViewById(R.id.flashbuy_tips_container);
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.galvalio_empty_all_view);
        emptyView.setVisibility(View.GONE);
        mTabStrip.setShouldExpand(false);
        // Lets the pager ask the visible list whether it can still scroll up; with no current page
        // it answers false. The cast holds because setupTabs registers only
        // FlashBuyListNewFragment pages.
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                Fragment fragment = getCurrentFragment();
                if (fragment != null) {
                    return ((FlashBuyListNewFragment) fragment).canScrollUp();
                } else {
                    return false;
                }
            }
        });
        DragLayoutHelper.attach(viewPager, viewPager);
    }

    private void setupTabs() {
        // A null or empty scene list shows the empty view and registers no tabs.
        if (!CollectionUtils.isEmpty(sceneInfos)) {
            tabDelegates = new ArrayList<TabInfo>();
            final int count = sceneInfos.size();
            for (int i = 0; i < count; i++) {
                final FlashBuySceneInfo sceneInfo = sceneInfos.get(i);
                FlashBuyDateItem dateItem = FlashBuyDateItem.inflate(getContext());

                int width = ScreenUtils.getScreenWidth(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // From 720 px wide, each tab takes a fifth of the screen (1080 px gives 216 px) so
                // about five fit; narrower screens keep wrap_content.
                if (width >= 720) {
                    params.width = width / 5;
                }
                dateItem.getContentView().setLayoutParams(params);
                dateItem.getTime().setText(DateFormatUtils.formatTime(sceneInfo.getStartTime()));
                dateItem.getDate().setText(DateFormatUtils.formatDate(sceneInfo.getStartTime()));
                // The scene id is the tab tag; the date item shows the start time and date.
                TabSpec tabSpec = new TabSpec(sceneInfo.getSceneId(),
                        dateItem);
                // Every page gets the same preselected scene id plus its own scene.
                tabDelegates.add(new TabInfo(tabSpec, FlashBuyListNewFragment.class,
                        FlashBuyListNewFragment.newArguments(selectedSceneId, cityId, plazaId, sceneInfo)));
                // Called on each pass with the list built so far; after the last pass all count
                // tabs are registered.
                setFragments(tabDelegates);
            }
            // Selects without firing onPageSelected, so the initial tab skips the time-click
            // statistic; selectScene is then called directly to inform the parent.
            selectTabWithoutNotify(selectedIndex);
            selectScene(selectedIndex);
        } else {
            showEmptyState();
        }
    }

    /** 选择特定场次(如果无特定场次，则选择第一个场次) */
    private void chooseInitialTab(String selectedSceneId) {
        if (!TextUtils.isEmpty(selectedSceneId) && !CollectionUtils.isEmpty(sceneInfos)) {
            // this.selectedSceneId equals the parameter here because onInflated passes the field.
            selectedIndex = indexOfScene(sceneInfos, this.selectedSceneId);
        } else {
            selectedIndex = 0;
        }
    }

    /**
     * The last matching scene wins, and a missing id falls back to 0: ids [a, b, b] with "b" give
     * 2, with "z" give 0.
     */
    private int indexOfScene(List<FlashBuySceneInfo> sceneInfos, String sceneId) {
        int selectedIndex = 0;
        boolean matchedSceneFound = false;
        for (int i = 0; i < sceneInfos.size(); i++) {
            if (TextUtils.equals(sceneInfos.get(i).getSceneId(), sceneId)) {
                matchedSceneFound = true;
                selectedIndex = i;
            }
        }

        return matchedSceneFound ? selectedIndex : 0;
    }

    /** 切换场次后，调度到新场次状态 */
    private void selectScene(int index) {
        if (!CollectionUtils.isEmpty(sceneInfos)) {
            // Clamps an index past the end to the last scene, so size 3 with index 5 selects 2.
            if (sceneInfos.size() - 1 < index) {
                index = sceneInfos.size() - 1;
            }
            selectedIndex = index;
            FlashBuySceneInfo sceneInfo = sceneInfos.get(index);
            selectedSceneId = sceneInfo.getSceneId();
            FlashBuySceneTracker.getInstance().setText(selectedSceneId);
            ((FlashBuyMainFragment)getParentFragment()).scheduleScene(sceneInfo);
        }
    }

    private String buildCountdownText(String prefix, long startTime) {
        if (TextUtils.isEmpty(String.valueOf(startTime))) {
            return null;
        } else {
            // The start time is formatted as a clock time and placed, after the prefix and two
            // spaces, into the flash_buy_time_to_buy string.
            return getString(R.string.flash_buy_time_to_buy, prefix + "  " + DateFormatUtils.formatTime(startTime));
        }
    }

    @Override
    protected void onPageSelected(int position) {
        // The NBS enter and exit calls bracket the handler's work for tracing.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        selectScene(position);

        // Logged only from page-change callbacks, not for the tab chosen in setupTabs.
        FlashBuyStatistics.logTimeClick(plazaId);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    private void showEmptyState() {
        hideAllViews();
        emptyView.setEmptyText(getString(R.string.flash_buy_willstart_no_data));
        emptyView.setVisibility(View.VISIBLE);
        // Clears the click listener so tapping the empty view does nothing.
        emptyView.setOnClickListener(null);
    }

    private void hideAllViews() {
        tipsContainer.setVisibility(View.GONE);
        mTabStrip.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void refreshCurrentList() {
        // Casts the visible page to FlashBuyListNewFragment, the only page type setupTabs
        // registers.
        if(getCurrentFragment() != null){
            ((FlashBuyListNewFragment) getCurrentFragment()).notifyAdapterChanged();
        }
    }
    
    public void showWillStartTips(FlashBuySceneInfo sceneInfo, long countdownMillis) {
        // getString needs an attached fragment, so updates that arrive after detach are dropped.
        if (isAdded()) {
            tipsContainer.update(getString(R.string.flashbuy_will_start_tips),
                    buildCountdownText("", sceneInfo.getStartTime()),
                    getString(R.string.flash_buy_time_start1),
                    countdownMillis);
        }
    }

    /**
     * Same tip layout as the will-start case, but the countdown label uses the end-time string.
     */
    public void showStartingTips(FlashBuySceneInfo sceneInfo, long countdownMillis) {
        if (isAdded()) {
            tipsContainer.update(getString(R.string.flashbuy_start_doing_tips),
                    buildCountdownText("", sceneInfo.getStartTime()),
                    getString(R.string.flash_buy_time_end1),
                    countdownMillis);
        }
    }

    public void showGameOverTips(FlashBuySceneInfo sceneInfo) {
        if (isAdded()) {
            // The game-over tip has no countdown: the label is empty and the duration is 0.
            tipsContainer.update(getString(R.string.flash_buy_time_over),
                    buildCountdownText("", sceneInfo.getStartTime()),
                    "",
                    0);
        }
    }

}
