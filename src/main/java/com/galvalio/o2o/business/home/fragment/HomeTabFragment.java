/*
 * Shows the home screen as a tab bar above a view pager whose pages come from the server.
 * onInflated finds the views and calls reload, which either shows a no-network error or calls
 * requestTabs. A successful reply goes to setupTabs, which maps each item type to a fragment
 * class, fills the title-bar tabs through showTabItems and picks the page to show. The tab list,
 * the type-to-page map and HomeActivity.pendingTabType are shared between setupTabs, onResume and
 * the page listener. City changes and the refresh button call reload again, and onDestroy
 * unregisters the listeners and nulls the views.
 */
package com.galvalio.o2o.business.home.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.HomeActivity;
import com.galvalio.o2o.business.home.adapter.HomePagerAdapter;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.request.HomeCategoryFallbackRequest;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeTabItemView;
import com.galvalio.o2o.business.home.view.HomeTitleTabBar;
import com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.request.HotWordRequest;
import com.galvalio.o2o.ffcommon.utils.PrefUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带顶部tab的首页
 *
 */
public class HomeTabFragment extends TabHostFragment {

    /**
     * Set by the first reload that gets past the network check, so reload shows the loading view
     * only once; the refresh button shows it on its own.
     */
    private boolean initialized = false;
    private InitView initView;
    private HomeTitleTabBar titleTabBar;
    private ImageView feedbackButton;

    //tabType对应的tabIndex, 用来匹配pushTarget
    private HashMap<String, Integer> tabIndexByType = new HashMap<>();

    /**
     * 正在使用的tab数据
     */
    private List<TabInfo> tabFragments = new ArrayList<>();
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Subscription to "title_bar_tag" events, made in onCreate and disposed in onDestroy.
     */
    private Disposable titleBarDisposable;
    /**
     * 当前用户选择tab的名字
     */
    private String selectedTabName = "";
    /**
     * Keyed by the item's position in the server list, not by its page, so the two differ once an
     * item of unknown type is skipped.
     */
    private SparseBooleanArray tabFlags = new SparseBooleanArray();
    /**
     * Maps an event's third value to its second value; a repeated key overwrites the earlier
     * count.
     */
    private SparseIntArray tabCounts = new SparseIntArray();

    /**
     * Static, so onInflated and onResume pass the title-bar animation the last value set by any
     * instance's setUserVisibleHint.
     */
    private static boolean userVisible;

    /**
     * 切换城市时刷新
     */
    private PlazaManager.CurrentChangeAdapter cityListener = new PlazaManager.CurrentChangeAdapter() {
        // Any city change refetches the tabs; plaza changes are ignored.
        @Override
        public void onCurrentCityChanged(String cityID) {
            EventBus.getInstance().post("city_changed_tag", true);
            reload();
        }

        @Override
        public void onCurrentPlazaChanged(String plazaId) {

        }
    };

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }

        // Delivered on the main thread because the handler touches the title-bar views.
        titleBarDisposable = EventBus.getInstance()
                .observe("title_bar_tag", IntTripleModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IntTripleModel>() {
                    @Override
                    public void accept(@NonNull IntTripleModel tagModel) throws Exception {
                        // Events are dropped while the tab layout is hidden, which holds until
                        // tabs load and after a failed load; null models and first values other
                        // than 12 and 13 are ignored too.
                        if (titleTabBar.getTabLayout().isShown() && tagModel != null) {
                            switch (tagModel.first) {
                                case 12:
                                    titleTabBar.hideRightNewBadge();
                                    break;
                                case 13:
                                    updateTabCount(tagModel);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Each call sends a fresh tab request, unless the device is offline; then the no-network error
     * replaces the content and nothing is requested.
     */
    private void reload() {
        if (!NetworkUtils.isNetworkAvailable()) {
            initView.showError(R.drawable.icon_common_no_network, null);
            return;
        }

        if (!initialized) {
            initView.showLoading();
            initialized = true;
        }
        requestTabs();
    }

    private void requestTabs() {

        HomeCategoryFallbackRequest request = new HomeCategoryFallbackRequest();

        DataCallback callback = new DataCallback() {

            @Override
            public boolean noNeedDataDeal(Object data) {
                return isInvalid((HomeTabModel) data);
            }

            @Override
            public void onDataCallback(Object data) {
                showModel((HomeTabModel) data);
            }

            // Shows the pager content and rebuilds the tabs, and only then makes the tab layout
            // visible.
            protected void showModel(HomeTabModel model) {
                initView.showContent();
                setupTabs(model);
                titleTabBar.getTabLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailCallback(BaseErrorCode errorCode) {
                // initView is null after onDestroy, so a failure that arrives after destruction or
                // detachment changes nothing.
                if (!isAdded() || initView == null) {
                    return;
                }

                initView.showError(R.drawable.icon_common_empty, getString(R.string.base_default_empty_data_message));
                // Hiding the layout also makes the title-bar event handler ignore events until a
                // later load succeeds.
                titleTabBar.getTabLayout().setVisibility(View.GONE);

            }

            // True when the fragment is detached, the model is null or its status is not a
            // success.
            private boolean isInvalid(HomeTabModel model) {
                return !isAdded() || model == null || !ResponseUtils.isSuccess(model.getStatus());
            }
        };

        request
                .setTimeout(30000)
                .setDataCallback(callback)
                .build()
                .execute();
    }


    @Override
    protected void onInflated(View mContainer, Bundle savedInstanceState) {
        super.onInflated(mContainer, savedInstanceState);

        // Content views are looked up in mContentView but the title bar in mContainer, so each
        // must exist in its own container.
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        titleTabBar = (HomeTitleTabBar) mContainer.findViewById(R.id.home_title_bar);
        // Paired with removeListener in onDestroy.
        PlazaManager.getInstance().addListener(cityListener);

        // initView switches between this pager and its loading and error states.
        initView.setContentView(mViewPager);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows loading before calling reload, because reload shows it only on the first
                // call.
                initView.showLoading();
                reload();
            }
        });

        //调整tab默认选中项为第一个
        titleTabBar.setTabViewSelected(0);
        setCurrentPage(0);

        // Clicks on the title bar itself go to HomeTabFragment$6, whose body does nothing.
        titleTabBar.setOnClickListener(new HomeTabFragment$6(this));

        // Stays hidden until setupTabs has tab items to show.
        titleTabBar.getTabLayout().setVisibility(View.GONE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(final int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                if (null != tabChangeListener) {
                    tabChangeListener.onTabSelected(position);
                }
                // 依次记录当前所选择的tab,为下次更新提供参数

                // 曾经选定的tab
                selectedTabName = String.valueOf(tabFragments.get(position).getTab().getId());

                highlightTab(position);

                //关闭之前的定位监听器
                LocationManager2.getInstance().addBaiduListener((WeakReference) null);

                Fragment fragment = mPagerAdapter.getFragment(position);

                // Deferred through the view's message queue, so showFragment runs after this
                // callback has returned.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPagerAdapter instanceof HomePagerAdapter) {
                            ((HomePagerAdapter) mPagerAdapter).showFragment(position);
                        }
                    }
                });

                // Only the first matching instanceof branch sends an event; pages of any other
                // class are not tracked here.
                if (fragment instanceof ChoiceFragment) {
                    HomeTrackUtils.trackListEvent("APP_PUB_HOMEPAGE_SELECTED_TAB", "APP_PUB_HOMEPAGE_SELECTED_TAB", position);
                } else if (fragment instanceof HomeMovieTabFragment) {
                    HomeTrackUtils.trackListEvent("APP_PUB_HOMEPAGE_FILM_TAB", "APP_PUB_HOMEPAGE_FILM_TAB", position);
                } else if (fragment instanceof HomeMovieTabFragment) {
                    HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_FILM_TAB");
                } else if (fragment instanceof HomeNewFoodFragment) {
                    HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_FOOD_TAB");
                } else if (fragment instanceof HomeCouponFragment) {
                    HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_PROMOTION_TAB");
                } else if (fragment instanceof HomeQixiFragment) {
                    HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_CAMPAIGN_TAB");
                } else if (fragment instanceof HomeNewShoppingFragment) {
                    HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_SHOPPING_TAB");
                } else if (fragment instanceof HomeNewShoppingFragment) {
                    HomeTrackUtils.trackListEvent("PUB_HOMEPAGE_TAB1BUY4_TAB",
                            "PUB_HOMEPAGE_TAB1BUY4_TAB", position);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        feedbackButton = (ImageView) mContentView.findViewById(R.id.home_feedback);

        // Empty when the package lookup fails, and then the button keeps the visibility set in its
        // layout.
        String appVersion = getAppVersionName(getContext());
        if (!TextUtils.isEmpty(appVersion) && appVersion.toLowerCase().contains("gray")) {
            feedbackButton.setVisibility(View.VISIBLE);

            //灰度环境显示反馈按钮
            feedbackButton.setOnClickListener(new HomeTabFragment$8(this));
        }

        // Every inflation refetches both the tabs and the search hint.
        reload();
        loadSearchHint();

        titleTabBar.startAiAnimation(userVisible);
    }

    /**
     * 选定tab
     *
     */
    private void highlightTab(int position) {


        titleTabBar.setTabViewSelected(position);
    }

    /**
     * 显示tab集合
     *
     */
    public void showTabItems(List<HomeTabModel.Item> itemSet) {
        // A null or empty list hides the whole tab layout and leaves the existing tab views
        // untouched.
        if (CollectionUtils.isEmpty(itemSet)) {
            titleTabBar.getTabLayout().setVisibility(View.GONE);
            return;
        } else {
            titleTabBar.getTabLayout().setVisibility(View.VISIBLE);
        }
        // All views are hidden first and then one per item is shown, so views beyond the new item
        // count stay hidden.
        titleTabBar.hideAllTabs();
        int count = itemSet.size();

        for (int i = 0; i < count; i++) {
            HomeTabModel.Item item = itemSet.get(i);
            HomeTabItemView tabView = titleTabBar.getTabView(i);
            // If the bar holds fewer views than there are items, the remaining items get no view.
            if (tabView == null) {
                return;
            }
            tabView.setVisibility(View.VISIBLE);

            if (item.ttf != null) {
                // Image icons are used only when both the selected and default image URLs are set;
                // otherwise the name is shown as text, as it is when ttf is null.
                boolean boolSelect = (!TextUtils.isEmpty(item.ttf.selectImage) && !TextUtils.isEmpty(item.ttf.defaultImage));
                if (boolSelect) {
                    tabView.setIconUrls(item.ttf.selectImage, item.ttf.defaultImage);
                } else {
                    tabView.setText(item.name);
                }

                if (!TextUtils.isEmpty(item.ttf.bottomLineColor)) {
                    tabView.setSelectedUnderlineColor(item.ttf.bottomLineColor);
                }
            } else {
                tabView.setText(item.name);
            }

            // i is the page index because setupTabs passes only items that got a fragment, in page
            // order. For example, items film, unknown, food show food at view 1, which selects
            // page 1.
            tabView.setOnClickListener(new HomeTabFragment$9(this, i));
        }
    }

    private void updateTabCount(IntTripleModel tagModel) {
        tabCounts.put(tagModel.third, tagModel.second);
    }

    public String getAppVersionName(Context context) {

        // Returns "" when the package lookup fails; PackageInfo.versionName itself may be null,
        // which TextUtils.isEmpty in the caller also handles.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void setupTabs(HomeTabModel model) {

        // Stays -1 when the reply has no items, so no page is selected unless a pending tab type
        // matches.
        int selectedTabIndex = -1;

        if (model != null && !CollectionUtils.isEmpty(model.getData())) {

            int index;
            List<HomeTabModel.Item> tabs = model.getData();

            List<HomeTabModel.Item> shownTabs = new ArrayList<>();

            int tabCount = tabs.size();
            // Cleared only when items exist; with no items, the previous tabFragments list is
            // passed to setFragments again.
            tabFragments.clear();
            selectedTabIndex = 0;
            for (index = 0; index < tabCount; index++) {
                HomeTabModel.Item tabItem = tabs.get(index);
                // page is the index the next added fragment gets. Items of unknown type add none,
                // so for types film, unknown, food the food item has index 2 but page 1.
                int page = tabFragments.size();

                // The match is checked before the type is, and the last item whose name matches
                // wins; with no match the first page is chosen.
                if (selectedTabName.equals(tabItem.name)) {
                    selectedTabIndex = page;
                }

                Bundle args = new Bundle();

                args.putInt(TabType.TAB_INDEX.getValue(), page);

                TabSpec tab = new TabSpec("home_" + tabItem.type, tabItem.name);

                // Tracking fires for the first server item only, and only for the types below that
                // send an event; a first film tab sends none.
                boolean pickFirst = index == 0;

                if (TabType.NEWSHOPPING.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeGoShoppingFragment.class, args));
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_SELECTED_TAB");
                    }
                } else if (TabType.DISCOVER.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, ChoiceFragment.class, args));
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_SELECTED_TAB");
                    }
                } else if (TabType.FILM.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeMovieTabFragment.class, args));
                    tabFlags.put(index, true);
                } else if (TabType.FOOD.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeNewFoodFragment.class, args));
                    tabFlags.put(index, true);
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_CATE_SW");
                    }
                } else if (TabType.COUPON.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeCouponFragment.class, args));
                    tabFlags.put(index, true);
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_PROMOTION_TAB");
                    }
                } else if (TabType.SHOPPING.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeShoppingV2Fragment.class, args));
                    tabFlags.put(index, true);
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_PROMOTION_TAB");
                    }
                } else if (TabType.STORE.getValue().equalsIgnoreCase(tabItem.type)) {
                    tabFragments.add(new TabInfo(tab, HomeNewShoppingFragment.class, args));
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_SHOPPING_TAB");
                    }
                } else if (TabType.QIXI.getValue().equalsIgnoreCase(tabItem.type)) {
                    args.putString("url", tabItem.url);
                    tabFragments.add(new TabInfo(tab, HomeQixiFragment.class, args));
                    tabFlags.put(index, true);
                    if (pickFirst) {
                        HomeTrackUtils.trackMobileEvent("APP_PUB_HOMEPAGE_CAMPAIGN_TAB");
                    }
                }

                // An item is shown and mapped only if a fragment was added for it. Its type cannot
                // be null here, since equalsIgnoreCase matched, and a later item of the same type
                // overwrites the earlier page.
                if (tabFragments.size() > page) {
                    shownTabs.add(tabItem);
                    tabIndexByType.put(tabItem.type.toLowerCase(), page);
                }
            }
            showTabItems(shownTabs);

            // Uses the server item count, not the page count: 5 items give a limit of 4 even if
            // some were skipped.
            setOffScreenPageLimit(tabCount - 1);
            // The placeholder goes straight into the title bar, while the default hint is stored
            // in shared preferences under "search_default_hint".
            if (model.getSearchHelp() != null) {
                if (!TextUtils.isEmpty(model.getSearchHelp().getSearchPlaceHolder())) {
                    titleTabBar.setSearchHintText(model.getSearchHelp().getSearchPlaceHolder());
                }

                if (!TextUtils.isEmpty(model.getSearchHelp().getSearchPlaceDefault())) {
                    PrefUtils.putSharedString(getContext(), "search_default_hint", model.getSearchHelp().getSearchPlaceDefault());
                }
            }
        }


        setFragments(tabFragments);

        // A tab asked for before the tabs loaded is shown now.
        Integer pendingTabIndex = HomeActivity.pendingTabType == null ? null
                : tabIndexByType.get(HomeActivity.pendingTabType.toLowerCase());
        // A pending type that matches no page stays set; onResume then clears it, since the map is
        // by then non-empty.
        if (pendingTabIndex != null) {
            selectedTabIndex = pendingTabIndex;
            HomeActivity.pendingTabType = null;
        }

        // Switches without animation; a pending-tab match takes precedence over the name match.
        if (selectedTabIndex >= 0) {
            mViewPager.setCurrentItem(selectedTabIndex, false);
        }

        // Runs 10 ms later on the view's queue, after setFragments and the page switch above.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPagerAdapter instanceof HomePagerAdapter) {
                    ((HomePagerAdapter) mPagerAdapter).hideUnusedFragments();
                }
            }
        }, 10);
    }

    @Override
    protected FragmentPagerAdapter getPagerAdapter() {
        // Creates a new adapter tied to this fragment's child fragment manager.
        return new HomePagerAdapter(getActivity(), getChildFragmentManager());
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // No tabs are given here; setupTabs supplies them through setFragments once the reply
        // arrives.
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from onInflated and onCreate. The views are nulled, so later
        // callbacks such as onFailCallback and showHotWord skip their work.
        PlazaManager.getInstance().removeListener(cityListener);
        if (titleBarDisposable != null) {
            titleBarDisposable.dispose();
            titleBarDisposable = null;
        }

        if (tabFragments != null) {
            tabFragments.clear();
            tabFragments = null;
        }

        initView = null;
        titleTabBar = null;
    }

    /**
     * Does nothing before the pager exists and never animates; HomeTabFragment$9 and onResume
     * select pages through it.
     */
    public void setCurrentPage(int currentItem) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentItem, false);
        }
    }

    /**
     * 加载搜索提示
     */
    void loadSearchHint() {
        // Asks for the default search word of the homepage channel and shows the first word
        // returned. It is called on each inflation and each time the fragment becomes visible.
        new HotWordRequest().setChannel("homepage").
                setWordType("defaultSearchWord")
                .setResultCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object data) {
                        showHotWord((SearchEngineHotWordModel) data);
                    }

                    private void showHotWord(SearchEngineHotWordModel searchEngineHotWordModel) {
                        if (searchEngineHotWordModel != null && searchEngineHotWordModel.getData() != null) {
                            SearchEngineHotWordModel.SearchEngineHotWordModelData data = searchEngineHotWordModel.getData();
                            if (!CollectionUtils.isEmpty(data.getData())) {
                                String hotWord = data.getData().get(0).getWord();
                                // titleTabBar is null after onDestroy, and the reply may arrive
                                // after that.
                                if (!TextUtils.isEmpty(hotWord) && titleTabBar != null) {
                                    titleTabBar.setDefualtSearchText(hotWord);
                                }
                            }
                        }
                    }
                })
                .build().execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even before the views exist, so that onInflated can start the animation with it.
        userVisible = isVisibleToUser;
        // The hint can change before onInflated, while titleTabBar is still null; then only the
        // flag is kept.
        if (null != titleTabBar) {
            if (isVisibleToUser) {
                loadSearchHint();
                titleTabBar.resumeAiAnimation(isVisibleToUser);
            } else {
                titleTabBar.stopAiAnimation();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_tabs_v1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleTabBar != null) {
            // Resumes with the last stored visibility rather than assuming the fragment is
            // visible.
            titleTabBar.resumeAiAnimation(userVisible);
        }
        // The pending tab type is consumed once the tabs have loaded, matched or not; before
        // that, setupTabs picks it up.
        if (HomeActivity.pendingTabType != null && !tabIndexByType.isEmpty()) {
            Integer tabIndex = tabIndexByType.get(HomeActivity.pendingTabType.toLowerCase());
            if (tabIndex != null) {
                setCurrentPage(tabIndex);
            }
            HomeActivity.pendingTabType = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the resume in onResume.
        if (titleTabBar != null) {
            titleTabBar.stopAiAnimation();
        }
    }

    /**
     * When set, it receives the new page index on every page selection.
     */
    private OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabSelected(int position);
    }

}
