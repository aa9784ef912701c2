/*
 * Shows the currently running flash-sale scene as a single page in a view pager, with a tips
 * banner above it and an empty view when no scene is running. The scene list comes from the parent
 * FlashBuyMainFragment's ongoingScenes, so this fragment must be hosted by that parent. reload
 * reads the arguments, builds one FlashBuyListNewFragment page for the first scene, and passes
 * that scene to the parent's scheduleScene. The parent can then call refreshCurrentFragment and
 * the show*Tips methods as the scene's state changes. The tab strip and divider are hidden because
 * there is only one page.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyTipsContainer;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀 开始上
 */
public class FlashBuyStartDoingFragemt extends PagerFragment {

    private static String ARG_AD_ID = "adId";
    private static String ARG_CITY_ID = "cityId";
    private static String ARG_PLAZA_ID = "plazaId";

    private TouchInterceptViewPager viewPager;
    private FlashBuyTipsContainer tipsContainer;
    private GalvalioEmptyView emptyView;
    private PagerSlidingTabStrip tabStrip;
    private View dividerLine;

    /**
     * Rebuilt on each reload; it holds the single tab for the first scene.
     */
    List<TabInfo> delegates;
    private String adId;
    private String cityId;
    private String plazaId;
    /**
     * Set in showCurrentScene and used by refreshCurrentFragment to look up the scene's status.
     */
    private String sceneId;
    private List<FlashBuySceneInfo> sceneInfos;

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Returns null; pages are supplied through setFragments in setupFragments instead.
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
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The base class runs first so the pager and content view exist when bindViews casts and
        // looks them up.
        super.onInflated(view, savedInstanceState);
        bindViews();
        reload();
    }

    public void reload(){
        readArguments();
        setupFragments();
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * read argments
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            adId = args.getString(ARG_AD_ID);
            cityId = args.getString(ARG_CITY_ID);
            plazaId = args.getString(ARG_PLAZA_ID);
            // The scenes are re-read from the parent only when arguments exist; the cast requires
            // the parent to be a FlashBuyMainFragment.
            sceneInfos = ((FlashBuyMainFragment)getParentFragment()).ongoingScenes;
        }
    }

    private void bindViews(){
        viewPager = (TouchInterceptViewPager)mViewPager;
        tipsContainer = (FlashBuyTipsContainer)mContentView.findViewById(R.id.flashbuy_tips_container);
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.galvalio_empty_all_view);
        emptyView.setVisibility(View.GONE);
        tabStrip = (PagerSlidingTabStrip)mContentView.findViewById(R.id.tabs);
        tabStrip.setVisibility(View.GONE);
        dividerLine = mContentView.findViewById(R.id.line1);
        dividerLine.setVisibility(View.GONE);
        // The pager asks whether its child needs the drag: the answer is whether the current list
        // can scroll up, or false when there is no page.
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {

            @Override
            public boolean needPullDownOrUp() {
                if(getCurrentFragment() == null){
                    return false;
                }
                // The cast holds because setupFragments only adds FlashBuyListNewFragment pages.
                FlashBuyListNewFragment fragment = (FlashBuyListNewFragment) getCurrentFragment();
                return fragment.canScrollUp();
            }
        });
        DragLayoutHelper.attachDragTarget(viewPager, viewPager);
    }

    private void setupFragments() {
        if(!CollectionUtils.isEmpty(sceneInfos)){
            delegates = new ArrayList<TabInfo>();
            // Only the first scene becomes a page. Its tab uses the scene id and an empty title,
            // since the strip is hidden.
            FlashBuySceneInfo sceneInfo  = sceneInfos.get(0);
            TabSpec tabSpec = new TabSpec(sceneInfo.getSceneId(),"");
            delegates.add(new TabInfo(tabSpec, FlashBuyListNewFragment.class, FlashBuyListNewFragment.newArguments(adId, cityId, plazaId, sceneInfo)));
            setFragments(delegates);
            showCurrentScene();
        } else {
            showEmptyState();
        }
    }

    /**
     * 展示当前场次标示
     */
    private void showCurrentScene() {
        if(CollectionUtils.isEmpty(sceneInfos)){
            showEmptyState();
        }else{
            showContent();
            FlashBuySceneInfo currentScene = sceneInfos.get(0);
            // Kept so refreshCurrentFragment can check this scene's status later.
            sceneId = currentScene.getSceneId();
            ((FlashBuyMainFragment)getParentFragment()).scheduleScene(currentScene);
        }
    }


    /**
     * Joins the prefix, two spaces and the formatted time, then puts the result into the time
     * template. With the empty prefix every caller here passes, the inserted text starts with two
     * spaces.
     */
    private String formatStartTime(String preFix, long startTime) {
        if (TextUtils.isEmpty(String.valueOf(startTime))) {
            return null;
        } else {
            return getString(R.string.flash_buy_time_to_buy,
                    preFix + "  " + DateFormatUtils.formatTime(startTime));
        }
    }

    /**
     * show empty view
     */
    private void showEmptyState() {
        // hideContent already shows the empty view. The listener is cleared so tapping the empty
        // view does nothing.
        hideContent();
        emptyView.setEmptyText(getString(R.string.flash_buy_startdoing_no_data));
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(null);
    }


    /**
     * hide content
     */
    private void hideContent(){
        tipsContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * show content
     */
    private void showContent(){
        tipsContainer.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void refreshCurrentFragment() {
        // 2: 场次已结束
        if(FlashBuyAlarmManager.getInstance().get(sceneId) == 2){
            showEmptyState();
            return;
        }
        if(getCurrentFragment() != null){
            ((FlashBuyListNewFragment)getCurrentFragment()).notifyAdapterChanged();
        }
    }

    public void showWillStartTips(FlashBuySceneInfo sceneInfo, long delay) {
        // getString throws on a fragment that is not added, so callers that fire after detach are
        // ignored.
        if(!isAdded()){
            return;
        }
        // The will-start banner pairs the start time with the start label; the delay value is
        // passed on to the banner unchanged.
        tipsContainer.update(getString(R.string.flashbuy_will_start_tips),
                formatStartTime("", sceneInfo.getStartTime()),
                getString(R.string.flash_buy_time_start1), delay);
    }

    public void showStartingTips(FlashBuySceneInfo sceneInfo, long delay) {
        if(!isAdded()){
            return;
        }
        // Same banner layout as showWillStartTips, but with the starting message and the end
        // label.
        tipsContainer.update(getString(R.string.flashbuy_start_doing_tips),
                formatStartTime("", sceneInfo.getStartTime()),
                getString(R.string.flash_buy_time_end1), delay);
    }

    public void showOverTips(FlashBuySceneInfo sceneInfo){
        if(!isAdded()){
            return;
        }
        // The ended banner has an empty label and a delay of 0.
        tipsContainer.update(getString(R.string.flash_buy_time_over),
                formatStartTime("", sceneInfo.getStartTime()), "", 0L);
    }
}
