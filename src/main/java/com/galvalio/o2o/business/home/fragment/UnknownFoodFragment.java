/*
 * Food screen built on TabHostFragment, with four pages in a view pager and a FoodTabMenu whose
 * four text views act as the tabs. getFragmentDelegates fixes the page order. onInflated wires
 * each tab view to a listener in this package, and those listeners call back into resetTabColors,
 * selectStarTab and the pager. The star page is gated on login through loginListener.
 * onPageSelected refreshes the star page and records tracking for the first two pages.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FoodTabMenu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食
 */
@NBSInstrumented
public class UnknownFoodFragment extends TabHostFragment {

    private FoodTabMenu foodTabMenu;

    /**
     * These three are package-private so that the listeners in this package can restyle them
     * directly. tvStar stays private and is reached only through selectStarTab and resetTabColors.
     */
    TextView tvRecommend;
    TextView tvCuisines;
    TextView tvScenes;
    private TextView tvStar;

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // List order fixes the page indices: 0 recommend, 1 cuisines, 2 scenes, 3 star. These are
        // the same numbers that the click listeners and selectStarTab pass to setCurrentItem, so
        // reordering the list means updating those calls too. Each tab gets its own empty Bundle.
        List<TabInfo> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        list.add(new TabInfo(new TabSpec("recommend_food", ResourceUtils.getString(R.string.food_recommend)), RecommendFoodFragment.class, bundle));

        bundle = new Bundle();
        list.add(new TabInfo(new TabSpec("food_cuisines", ResourceUtils.getString(R.string.food_cuisines)), MainDishFragment.class, bundle));

        bundle = new Bundle();
        list.add(new TabInfo(new TabSpec("store_scene", ResourceUtils.getString(R.string.food_scenes)), FindFoodMainFragment.class, bundle));

        bundle = new Bundle();
        list.add(new TabInfo(new TabSpec("my_star",ResourceUtils.getString(R.string.store_star)), MainManifestFragment.class, bundle));

        return list;
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        super.onInflated(mContentView, savedInstanceState);
        // With four pages, a limit of 3 keeps all the other pages alive next to the current one,
        // so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // Swiping is turned off when the pager supports it, so pages change only through the tab
        // clicks.
        if(mViewPager instanceof CommonViewPager){
            ((CommonViewPager)mViewPager).setScrollEnabled(false);
        }
        foodTabMenu = (FoodTabMenu)mContentView.findViewById(R.id.food_tab_menu);

        // The tab views must be fetched here before any click or resetTabColors call, because
        // those calls dereference all four.
        tvRecommend = foodTabMenu.getTvRecommend();
        // The pager starts on page 0, so the recommend tab starts out highlighted.
        tvRecommend.setBackgroundResource(R.drawable.shape_circle_food_red);
        tvRecommend.setOnClickListener(new UnknownFoodFragment$1(this));

        tvCuisines = foodTabMenu.getTvCuisines();
        tvCuisines.setOnClickListener(new UnknownFoodFragment$2(this));

        tvScenes = foodTabMenu.getTvScenes();
        tvScenes.setOnClickListener(new UnknownFoodFragment$3(this));

        tvStar = foodTabMenu.getTvStar();
        tvStar.setOnClickListener(new UnknownFoodFragment$4(this));
        // Exposure for the first two tabs is recorded each time the view is inflated, not when the
        // tabs are selected.
        HomeTrackUtils.trackRecommendExposure();
        HomeTrackUtils.trackDishesExposure();
    }

    /**
     * UnknownFoodFragment$4 registers this listener before it starts login. Only a successful
     * login has an effect, which is opening the star tab; onStart and onFailure leave the tabs
     * unchanged.
     */
    AccountChangeListener loginListener = new AccountChangeListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            selectStarTab();
        }

        @Override
        public void onFailure(String message) {
        }

    };

    /**
     * Shared by the star tab's click listener when the user is already logged in, and by
     * loginListener after a successful login.
     */
    final void selectStarTab() {
        resetTabColors();
        mViewPager.setCurrentItem(3, false);
        tvStar.setBackgroundResource(R.drawable.shape_circle_food_red);
    }

    @Override
    protected void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        // The star page's fragment is refreshed every time it becomes the current page.
        if(getCurrentFragment() instanceof MainManifestFragment) {
            ((MainManifestFragment)(getCurrentFragment())).refresh();
        }
        // Only pages 0 and 1 record a click; selecting page 2 or 3 records nothing here.
        switch(position) {
            case 0:
                HomeTrackUtils.trackRecommendClick();
                break;
            case 1:
                HomeTrackUtils.trackDishesClick();
                break;
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    /**
     * Dims all four tabs so that the caller can highlight exactly one. It relies on onInflated
     * having assigned all four views.
     */
    final void resetTabColors() {
        tvRecommend.setBackgroundResource(R.drawable.shape_circle_food_dark);
        tvScenes.setBackgroundResource(R.drawable.shape_circle_food_dark);
        tvCuisines.setBackgroundResource(R.drawable.shape_circle_food_dark);
        tvStar.setBackgroundResource(R.drawable.shape_circle_food_dark);
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Keeps tab switches instant, which matches the false flag passed with setCurrentItem.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_unknown_food;
    }
}
