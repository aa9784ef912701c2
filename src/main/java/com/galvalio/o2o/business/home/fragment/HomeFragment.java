/*
 * Home screen fragment that fetches its tab list from the server and turns each tab into a pager
 * page. loadTabs runs on inflation, on refresh and when the current city changes, and its result
 * goes to showTabs. showTabs rebuilds tabDelegates, hands them to the pager through setFragments
 * and restores the previously selected tab by name. The page-change listener keeps selectedTabId,
 * tab text sizes and tracking events in step with the pager, and onDestroy detaches the plaza
 * listener, cancels pending requests and closes the duration-tracking session.
 */
package com.galvalio.o2o.business.home.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.commonUI.widget.sliding.SlidingPagerSlidingTabTrip;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.HomePagerAdapter;
import com.galvalio.o2o.business.home.request.HomeCategoryRequest;
import com.galvalio.o2o.business.home.food.subscribe.ResponseSubscriber;
import com.galvalio.o2o.business.home.guide.ParkGuideSettings;
import com.galvalio.o2o.business.home.guide.ParkGuideView;
import com.galvalio.o2o.business.home.manager.HomeTabListManager;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeTitleBar;
import com.galvalio.o2o.business.home.widget.CustomGrayView;
import com.galvalio.o2o.ffcommon.guide.GuideBuilder;
import com.galvalio.o2o.ffcommon.guide.GuideView;
import com.galvalio.o2o.ffcommon.utils.PrefUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.thememanager.ThemeManager;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends TabHostFragment {

    /**
     * Id taken in onCreate that opens the HOMEPAGE_NEW_ENTER duration event; setUserVisibleHint
     * and onDestroy both report against it.
     */
    private String createEnterId; //进入ID
    /**
     * Replaced each time the fragment becomes visible, so onDestroy reports the latest visible id
     * rather than the first.
     */
    private String visibleEnterId;

    /**
     * Collects each tab request made by loadTabs; onDestroy unsubscribes it so a late response
     * does not reach the views nulled there.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private InitView initView;
    private HomeTitleBar titleBar;
    /**
     * Pages currently given to the pager; showTabs clears and rebuilds it only when a response has
     * tabs, so an empty model keeps the previous tabs and a failed load never reaches showTabs.
     */
    private List<TabInfo> tabDelegates = new ArrayList<>();
    /**
     * Text of the last selected tab, which showTabs compares with tab names to keep that tab
     * focused after a reload; empty until the user changes page.
     */
    private String selectedTabId = "";
    private CustomGrayView feedbackView;

    
    public static int tabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createEnterId = DeviceIdProvider.getId() + "";
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    /**
     * Registered in onInflated and removed in onDestroy; a city change clears HomeTabListManager's
     * cache before reloading, while plaza changes are ignored.
     */
    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {

        @Override
        public void onCurrentCityChanged(String city) {
            // 清理缓存数据
            HomeTabListManager.getInstance().clearCache();
            loadTabs();
        }

        @Override
        public void onCurrentPlazaChanged(String plazaId) {
        }
    };

    /**
     * Shows the loading state, then success switches to content and rebuilds the pages, while
     * failure shows the empty state, from which the refresh listener set in initViews calls this
     * again.
     */
    private void loadTabs() {
        initView.showLoading();
        this.subscriptions.add(HomeCategoryRequest.fetchTabs(new ResponseSubscriber<HomeTabModel>() {
            @Override
            public void onSuccess(HomeTabModel model) {
                initView.showContent();
                showTabs(model);
            }

            @Override
            public void onFailure(int errorType, String errorMessage) {
                initView.showEmpty();
            }
        }));
    }

    /**
     * focusIndex stays -1 when the model has no tabs, so the current item is left alone; otherwise
     * it is 0 unless a tab name equals selectedTabId. Example: tabs A, B, C with selectedTabId B
     * give 1, with selectedTabId D they give 0.
     */
    private void showTabs(HomeTabModel model) {
        int focusIndex = -1;
        if (model != null && !CollectionUtils.isEmpty(model.getData())) {
            List<HomeTabModel.Item> tabs = model.getData();
            int count = tabs.size();
            tabDelegates.clear();
            focusIndex = 0;

            for (int i = 0; i < count; i++) {
                HomeTabModel.Item tab = tabs.get(i);
                if (selectedTabId.equals(tab.name)) {
                    focusIndex = i;
                }
                // Tab ids are "home_" plus the server type; a type that matches none of the
                // branches below gets no page.
                TabSpec spec = new TabSpec("home_" + tab.type, tab.name);
                if (TabType.RECOMMEND.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, RecommendFragment.class, null));
                } else if (TabType.STORE.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, FindStoreFragment.class, null));
                } else if (TabType.COUPON.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, FindCouponFragment.class, null));
                } else if (TabType.GOODS.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, FindGoodsFragment.class, null));
                } else if (TabType.FILM.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, HomeMovieTabFragment.class, null));
                } else if (TabType.FOOD.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, FoodFragment.class, null));
                } else if (TabType.SHOPPING.getValue().equalsIgnoreCase(tab.type)) {
                    tabDelegates.add(new TabInfo(spec, BrandFragment.class, null));

                }

            }

            // The limit is count - 1, e.g. 5 tabs give 4, which lets a ViewPager keep all tabs
            // alive around the current one.
            setOffScreenPageLimit(count - 1);

            // The placeholder goes straight to the title bar, while the default text is stored in
            // shared preferences under search_default_hint.
            if (model.getSearchHelp() != null && !TextUtils.isEmpty(model.getSearchHelp().getSearchPlaceHolder())) {
                titleBar.setSearchHintText(model.getSearchHelp().getSearchPlaceHolder());
            }

            if (model.getSearchHelp() != null && !TextUtils.isEmpty(model.getSearchHelp().getSearchPlaceDefault())) {
                PrefUtils.putSharedString(getContext(), "search_default_hint", model.getSearchHelp().getSearchPlaceDefault());
            }

        }

        // Gives the first tab the same 15.5 sp that highlightTab uses for the selected tab, since
        // no page change has set it yet.
        if (!CollectionUtils.isEmpty(tabDelegates) && tabDelegates.size() > 0) {
            PagerSlidingTabStrip.Tab tab = tabDelegates.get(0).getTab();
            if (tab != null && tab.getView() instanceof TextView) {
                ((TextView) tab.getView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
            }
        }

        // Called even when nothing was loaded, in which case the pager receives the previous list
        // again.
        setFragments(tabDelegates);

        if (focusIndex >= 0) {
            // Jumps without animation to the restored tab.
            mViewPager.setCurrentItem(focusIndex, false);
        }

    }




    @Override
    protected FragmentPagerAdapter getPagerAdapter() {
        return new HomePagerAdapter(getActivity(), getChildFragmentManager());
    }



    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Views are looked up before loadTabs, which needs initView for its loading state.
        super.onInflated(rootView, savedInstanceState);
        initViews(rootView);

        PlazaManager.getInstance().addListener(plazaListener);
        loadTabs();

        //添加tab的监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change, this resizes tab texts and remembers the tab text for reloads.
            // It then sends one tracking event chosen by the page fragment's class, with the
            // position as value; other classes send none.
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                highlightTab(position);
                LocationManager2.getInstance().addBaiduListener((WeakReference) null);
                selectedTabId = String.valueOf(tabDelegates.get(position).getTab().getText());
                Fragment fragment = mPagerAdapter.getFragment(position);
                if (fragment instanceof RecommendFragment) {//首页
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1DISCOVER_TAB", "PUB_HOMEPAGE_TAB1DISCOVER_TAB", position);
                } else if (fragment instanceof FindStoreFragment) {//逛店
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1SHOP_TAB", "PUB_HOMEPAGE_TAB1SHOP_TAB", position);
                } else if (fragment instanceof FindGoodsFragment) {//淘
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1PRODUCT_TAB", "PUB_HOMEPAGE_TAB1PRODUCT_TAB", position);
                } else if(fragment instanceof FindCouponFragment){//惠
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1PROMO_TAB", "PUB_HOMEPAGE_TAB1PROMO_TAB", position);
                }else if(fragment instanceof BrandFragment){//买
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1BUY4_TAB", "PUB_HOMEPAGE_TAB1BUY4_TAB", position);
                }else if(fragment instanceof FoodFragment){//吃
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1FOOD_TAB", "PUB_HOMEPAGE_TAB1FOOD_TAB", position);
                }else if(fragment instanceof HomeMovieTabFragment){//影
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1FILM_TAB", "PUB_HOMEPAGE_TAB1FILM_TAB", position);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tracks the discover tab at position 0 once per inflation, without checking which tab
        // actually comes first.
        HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1DISCOVER_TAB", "PUB_HOMEPAGE_TAB1DISCOVER_TAB", 0);
    }

    /**
     * The tab at the selected position gets 15.5 sp and every other tab 14 sp; tabs whose view is
     * not a TextView are skipped. Example: position 2 of 4 enlarges only the third tab.
     */
    private void highlightTab(int position) {
        int count = tabDelegates.size();
        for (int i = 0; i < count; i++) {
            PagerSlidingTabStrip.Tab tab = tabDelegates.get(i).getTab();
            if (tab != null && tab.getView() instanceof TextView) {
                TextView tabText = ((TextView) tab.getView());
                if (i == position) {
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                } else {
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
            }
        }
    }

    private void initViews(View rootView) {
        titleBar = (HomeTitleBar) rootView.findViewById(R.id.home_title_bar);

        // The feedback view and init view are looked up in mContentView, while the title bar and
        // tab strip come from rootView.
        feedbackView = (CustomGrayView) mContentView.findViewById(R.id.home_feedback);
        SlidingPagerSlidingTabTrip tabStrip = (SlidingPagerSlidingTabTrip) rootView.findViewById(R.id.tabs);
        tabStrip.setUnderlineColor(ThemeManager.getInstance().getColor(R.color.transparent));
        tabStrip.setIndicatorColor(ThemeManager.getInstance().getColor(R.color.comment_title_select));
        tabStrip.setTabTextColorStateList(ThemeManager.getInstance().getColorStateList(R.color.tab_mycomment_color));
        tabStrip.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.tabs_background));
        
        String versionName = getVersionName(getContext());
        // The feedback entry appears only when the version name contains "gray" in any letter
        // case, e.g. "3.1.0-GRAY"; otherwise it keeps its layout visibility and gets no click
        // listener.
        if(!TextUtils.isEmpty(versionName) && versionName.toLowerCase().contains("gray")){
        	feedbackView.setVisibility(View.VISIBLE);
        	feedbackView.setOnClickListener(new HomeFragment$4(this));
        }
        
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        // initView switches between loading, the pager as content, and the empty state; its
        // refresh action reloads the tabs.
        initView.setContentView(mViewPager);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTabs();
            }
        });
        // When ParkGuideSettings.isParkGuideShown() returns true, the guide is posted to the title
        // bar's queue so it runs after the current inflation pass rather than during it.
        if (ParkGuideSettings.isParkGuideShown()) {
            titleBar.post(new Runnable() {
                @Override
                public void run() {
                    showGuide(titleBar.getRightContainer());
                }
            });
        }
    }

    /**
     * Dims the screen at alpha 150 around a rounded, padded highlight of the given view;
     * dismissing the guide clicks the title bar's right container, so closing it opens that entry.
     */
    private void showGuide(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighlightShape(1)
                .setHighlightCorner(20)
                .setHighlightPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        titleBar.getRightContainer().performClick();  //引导消失后，点击标题栏右侧入口
                    }
                });
        builder.addComponent(new ParkGuideView());

        GuideView guideView = builder.create();
        guideView.setCheckLocation(true);
        guideView.show(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_tabs;
    }

    /**
     * Returns no delegates because the tabs arrive later through setFragments in showTabs.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleEnterId = DeviceIdProvider.getId() + "";
            HomeTrackUtils.trackDurationEvent("HOMEPAGE_NEW_ENTER", createEnterId, visibleEnterId, null);
        }
    }

    @Override
    public void onDestroy() {
        // The listener and subscriptions are released before the fields are nulled; the closing
        // tracking event carries a freshly taken id as its end.
        super.onDestroy();
        PlazaManager.getInstance().removeListener(plazaListener);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        if (tabDelegates != null) {
            tabDelegates.clear();
            tabDelegates = null;
        }
        initView = null;
        titleBar = null;
        HomeTrackUtils.trackDurationEvent("HOMEPAGE_NEW_ENTER", createEnterId, visibleEnterId, DeviceIdProvider.getId() + "");
    }
    
    /**
     * Returns the installed version name, or an empty string when the package lookup fails; the
     * caller's isEmpty check also covers a null versionName.
     */
    public String getVersionName(Context context){
    	PackageManager pm = context.getPackageManager();  
    	String versionName = "";
    	try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	return versionName;
    }

}
