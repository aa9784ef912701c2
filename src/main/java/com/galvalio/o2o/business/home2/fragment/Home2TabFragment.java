/*
 * Home page tab host that wires the title bar, the pager inside the refresh view and, when the
 * version name contains gray, a feedback button after inflation. loadTabs then parses a built-in
 * JSON tab list into pager pages, and runs again on pull to refresh or a city change. Title-bar
 * transparency follows scroll events posted on the event bus under title_bar_tag. Offsets are
 * cached per tab position so switching tabs restores the matching alpha, and only events for
 * currentPosition change the bar directly. A one-second timer counts consecutive visible seconds
 * and shows a title-bar bubble once after ten. onDestroy cancels the timer, bus subscription and
 * city listener.
 */
package com.galvalio.o2o.business.home2.fragment;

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
import com.galvalio.o2o.business.home.adapter.HomePagerAdapter;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.Home2TabItemView;
import com.galvalio.o2o.business.home2.view.Home2TitleTabBar;
import com.galvalio.o2o.ffcommon.utils.PrefUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 新首页改版
 */
@NBSInstrumented
public class Home2TabFragment extends TabHostFragment {

    /**
     * Holds the pager as its content and switches between loading and content; its refresh
     * callback reloads the tabs.
     */
    private InitView initView;
    /**
     * Page descriptions rebuilt by applyTabModel and indexed by pager position in onPageSelected.
     */
    private List<TabInfo> tabDelegates = new ArrayList<>();
    private Home2TitleTabBar titleTabBar;
    /**
     * Name of the last selected tab; applyTabModel reselects the tab with this name after a
     * reload, and the empty start value matches none, so position 0 is picked.
     */
    private String selectedTabName = "";

    private ImageView feedbackView;

    /**
     * Pager position last selected; reset and scroll events from the bus apply only when their
     * third value equals it.
     */
    private int currentPosition;

    /**
     * Positions whose page is a food or shopping tab; a true entry makes selection call
     * onTabReshow instead of onTabShow. Entries are only ever set to true here.
     */
    private SparseBooleanArray tabLazyFlags = new SparseBooleanArray();

    /**
     * Last scroll offset per tab position from type 13 bus events; a position never reported reads
     * as 0.
     */
    private SparseIntArray tabOffsets = new SparseIntArray();

    /**
     * 页面可见累计 10 秒后调用标题栏提示
     */
    private void startScrollTimer() {
        // The timer and task are created only when absent, so existing ones are reused.
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread once a second; ticks count only while visible, and
                    // any tick while not visible sets the count back to 0, so ten consecutive
                    // visible seconds are needed.
                    if (visible) {
                        scrollTicks = scrollTicks + 1;
                        // With the first run at delay 0, the tenth visible tick comes about nine
                        // seconds after scheduling, bringing scrollTicks to 10.
                        if (scrollTicks >= 10) {
                            // The bubble is passed to ToastUtils2.runOnUiThread rather than shown
                            // from the timer thread; the catch also covers titleTabBar being null
                            // after onDestroy.
                            ToastUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        titleTabBar.showBubbleMessage();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Cancelling and clearing both fields makes the bubble show once per
                            // timer and leaves onDestroy nothing to cancel; the null check covers
                            // onDestroy having cleared the timer first.
                            if (timer != null) {
                                timer.cancel();
                                timerTask.cancel();
                                timer = null;
                                timerTask = null;
                            }
                        }
                    } else {
                        scrollTicks = 0;
                    }
                }
            };
        }
        // First run immediately, then every 1000 ms.
        timer.schedule(timerTask, 0L, 1000L);
    }

    private Timer timer;
    private TimerTask timerTask;
    private int scrollTicks = 0;
    private boolean visible = true;

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // Resuming restarts the ten-second count from zero.
        scrollTicks = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only clears the flag; the next timer tick then resets the count.
        if (!hidden) {
            visible = true;
        } else {
            visible = false;
        }
    }

    /**
     * 城市和广场切换监听
     */
    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String city) {
            // A city change rebuilds the tabs; plaza changes are ignored.
            loadTabs();
        }

        @Override
        public void onCurrentPlazaChanged(String plaza) {
            // do nothing
        }
    };
    private rx.subscriptions.CompositeSubscription compositeSubscription;
    private Disposable titleBarDisposable;
    /**
     * Told the new position on each page selection when set.
     */
    private PageSelectListener pageSelectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (compositeSubscription == null) {
            compositeSubscription = new rx.subscriptions.CompositeSubscription();
        }
        // Bus events carry an action code in first, an offset in second and a tab position in
        // third; observing on the main thread keeps title-bar updates on the UI thread.
        titleBarDisposable = EventBus.getInstance().toObservable("title_bar_tag", IntTripleModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IntTripleModel>() {
                    @Override
                    public void accept(@NonNull IntTripleModel second) throws Exception {
                        if (second != null) {
                            // Code 10 makes the bar opaque and 11 applies the offset, both only
                            // for the current tab; 13 caches the offset for any tab; other codes
                            // and null events are ignored.
                            switch (second.first) {
                                case 10: // reset title bar color
                                    if (currentPosition == second.third) {
                                        resetTitleBackground();
                                    }
                                    return;
                                case 11:
                                    if (currentPosition == second.third) {
                                        onScrolled(second.second);
                                    }
                                    return;
                                case 13:
                                    cacheTabOffset(second);
                                    return;
                            }
                        }
                    }
                });

        // The bubble timer starts at creation and counts only while the fragment is visible.
        startScrollTimer();
    }

    // {"status":200,"message":"成功","data":[{"name":"精选","type":"all"},{"name":"发现","type":"products"},{"name":"美食","type":"food"},{"name":"电影","type":"film"},{"name":"逛街","type":"shopping"}],"msg":"","searchHelp":{"searchPlaceDefault":"请输入商家名、品类或商圈...","searchPlaceHolder":"搜索商店、优惠、商品"}}
    private String defaultTabJson =
            "{\"status\":200,\"message\":\"成功\",\"data\":[{\"name\":\"精选\",\"type\":\"all\"},{\"name\":\"发现\",\"type\":\"products\"},{\"name\":\"美食\",\"type\":\"food\"},{\"name\":\"电影\",\"type\":\"film\"},{\"name\":\"逛街\",\"type\":\"shopping\"}],\"msg\":\"\",\"searchHelp\":{\"searchPlaceDefault\":\"请输入商家名、品类或商圈...\",\"searchPlaceHolder\":\"搜索商店、优惠、商品\"}}";

    /**
     * Makes the full-page loading state show only on the first loadTabs.
     */
    private boolean initialized = false;

    private void loadTabs() {
        //首次请求显示整个页面的loading
        if (!initialized) {
            initView.showLoading();
            initialized = true;
        }

        // Content is shown straight away because the tab list comes from the local JSON without
        // waiting.
        initView.showContent();
        Gson gson = new Gson();
        applyTabModel(NBSGsonInstrumentation.fromJson(gson, defaultTabJson, HomeTabModel.class));
        titleTabBar.getTabLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 页面显示 懒加载
     */
    protected void onTabShow() {}

    /**
     * 页面再次显示 懒加载
     */
    protected void onTabReshow() {}

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // InitView and the status bar are looked up in mContentView, the title bar in the inflated
        // view passed in.
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        titleTabBar = (Home2TitleTabBar) view.findViewById(R.id.home_title_bar);
        statusBarLayout = mContentView.findViewById(R.id.statsubar_layout);
        statusBarLayout.setVisibility(View.GONE);

        // Removing before adding keeps a single registration if inflation runs more than once.
        PlazaManager.getInstance().removeListener(plazaListener);
        PlazaManager.getInstance().addListener(plazaListener);
        // The pager becomes InitView's content, so loading and refresh states cover the tab pages.
        initView.setContentView(mViewPager);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 执行刷新动作
                loadTabs();
            }
        });
        // Tab 0 is marked selected before any tabs exist; selectTab does nothing while the pager
        // is null.
        titleTabBar.setTabViewSelected(0);
        titleTabBar.setBgIsTransparent(false);
        titleTabBar.setTabLayoutMargins(ScreenUtils.dip2px(30f), 0, ScreenUtils.dip2px(30f), 0);
        selectTab(0);
        titleTabBar.getTabView1().setSelected(true);
        mViewPager.addOnPageChangeListener(new TabPageChangeListener());
        feedbackView = (ImageView) mContentView.findViewById(R.id.home_feedback);
        // The feedback button appears only when versionName contains gray in any letter case; an
        // empty or missing name skips it.
        String version = getAppVersion(getContext());
        if (!TextUtils.isEmpty(version) && version.toLowerCase().contains("gray")) {
            feedbackView.setVisibility(View.VISIBLE);
            feedbackView.setOnClickListener(new Home2TabFragment$5(this));
        }
        // Tabs load last, after initView, titleTabBar and the page listener are set, since
        // loadTabs and page selection use them.
        loadTabs();
    }

    private void updateTabSelection(int position) {
        // SparseIntArray returns 0 for a missing position, so a tab never reported goes through
        // onScrolled(0) and becomes fully transparent; only a negative cached offset makes the bar
        // opaque here.
        if (tabOffsets.get(position) >= 0) {
            onScrolled(tabOffsets.get(position));
        } else {
            titleTabBar.setBgIsTransparent(false);
        }

        titleTabBar.setTabViewSelected(position);

    }

    /**
     * 缓存 position 位置的 item 的滚动距离
     *
     * @param message
     */
    private void cacheTabOffset(IntTripleModel message) {
        // Keyed by tab position in third, with the offset in second; a later event for the same
        // position overwrites it.
        tabOffsets.put(message.third, message.second);
    }

    /**
     * 设置 tab 名称
     *
     * @param obj tab 列表
     */
    public void setTabItems(List<HomeTabModel.Item> obj) {
        // A null or empty list hides the tab strip and leaves the tab views and their listeners as
        // they were.
        if (CollectionUtils.isEmpty(obj)) {
            titleTabBar.getTabLayout().setVisibility(View.GONE);
            return;
        }
        titleTabBar.getTabLayout().setVisibility(View.VISIBLE);
        // All tab views are hidden first, so views past the new list's size stay hidden.
        titleTabBar.hideTabViews();
        int size = obj.size();

        for (int i = 0; i < size; i++) {
            HomeTabModel.Item listModel = obj.get(i);
            final Home2TabItemView tabItemView = titleTabBar.getTabViewAt(i);
            // The bar has a fixed set of tab views; once getTabViewAt returns null the loop stops
            // and later items get no view.
            if (tabItemView == null) {
                return;
            }
            tabItemView.setVisibility(View.VISIBLE);
            tabItemView.setText(listModel.name);
            // Each listener keeps its loop index i and selects that pager position on click.
            tabItemView.setOnClickListener(new Home2TabFragment$6(this, i));
        }
    }

    public interface PageSelectListener {
        void onPageSelected3(int position);
    }

    private View statusBarLayout;

    /**
     * 根据滚动距离设置标题栏背景透明度
     *
     * @param scrolledY 滚动距离
     */
    protected void onScrolled(int scrolledY) {
        int threshold = 400;
        // Below 400 the alpha grows linearly: an offset of 100 gives 100/400*255 = 63.75,
        // truncated to 63, while 0 or a negative offset gives 0, meaning fully transparent. The
        // float cast keeps every offset under 400 from dividing down to 0.
        if (scrolledY < threshold) {
            int alpha = (int) ((scrolledY / ((float) threshold)) * 255);
            setTitleAlpha(alpha <= 0 ? 0 : alpha);
        } else {
            // At 400 or more the bar is made opaque.
            titleTabBar.setBgIsTransparent(false);
        }
    }

    /**
     * 设置顶部背景(去除透明色)
     */
    protected void resetTitleBackground() {
        titleTabBar.setBgIsTransparent(false);
    }

    /**
     * 设置标题栏背景颜色的透明度
     */
    private void setTitleAlpha(int alpha) {
        // Alpha 0 switches the bar to its transparent mode instead of drawing a background at zero
        // alpha.
        if (alpha == 0) {
            titleTabBar.setBgIsTransparent(true);
        } else {
            titleTabBar.applyBackgroundStyle(false, alpha);
            // mutate gives this view its own drawable state, so the alpha does not reach other
            // users of the same drawable.
            titleTabBar.getBackground().mutate().setAlpha(alpha);
        }
    }

    public String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        // Returns empty when the package lookup fails; versionName itself may be null, which the
        // caller's TextUtils.isEmpty check handles.
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 设置frograment
     */
    private void applyTabModel(HomeTabModel model) {
        Gson gson = new Gson();
        HomeTabModel result = NBSGsonInstrumentation.fromJson(gson, defaultTabJson, HomeTabModel.class);
        // Stays -1 when there are no tab items, so no page is selected at the end.
        int selectPosition = -1;
        if (result != null && !CollectionUtils.isEmpty(result.getData())) {
            List<HomeTabModel.Item> list = result.getData();
            setTabItems(list);
            int size = list.size();
            // Cleared before rebuilding so a reload does not append to the old pages.
            tabDelegates.clear();
            // The default is the first tab unless an item's name equals selectedTabName; with
            // duplicate names the last match wins.
            selectPosition = 0;
            for (int i = 0; i < size; i++) {
                HomeTabModel.Item item = list.get(i);
                if (selectedTabName.equals(item.name)) {
                    selectPosition = i;
                }
                Bundle bundle = new Bundle();
                // Each page gets its index in the list under the TAB_INDEX key.
                bundle.putInt(TabType.TAB_INDEX.getValue(), i);
                TabSpec tab = new TabSpec("home_" + item.type, item.name);
                // Types match case-insensitively; an item whose type matches none of the five gets
                // a tab view from setTabItems but no page here.
                if (TabType.ALL.getValue().equalsIgnoreCase(item.type)) {
                    TabInfo mAllFragment = new TabInfo(tab, Home2SelectionFragment.class, bundle);
                    tabDelegates.add(mAllFragment);
                } else if (TabType.FOOD.getValue().equalsIgnoreCase(item.type)) {
                    TabInfo mFoodFragment = new TabInfo(tab, HomeFoodFragment.class, bundle);
                    tabDelegates.add(mFoodFragment);
                    // Food and shopping positions are flagged for onTabReshow.
                    tabLazyFlags.put(i, true);
                } else if (TabType.FILM.getValue().equalsIgnoreCase(item.type)) {
                    TabInfo mMovieFragment = new TabInfo(tab, Home2MovieFragment.class, bundle);
                    tabDelegates.add(mMovieFragment);
                } else if (TabType.SHOPPING.getValue().equalsIgnoreCase(item.type)) {
                    TabInfo mShoppingFragment = new TabInfo(tab, HomeShoppingFragment.class, bundle);
                    tabDelegates.add(mShoppingFragment);
                    tabLazyFlags.put(i, true);
                } else if (TabType.PRODUCTS.getValue().equalsIgnoreCase(item.type)) {
                    TabInfo mActionFactionFragment = new TabInfo(tab, HomeActionFactionFragment.class, bundle);
                    tabDelegates.add(mActionFactionFragment);
                }
            }
            // 设置缓存页面的数量(最大)
            setOffScreenPageLimit(size - 1);

            // 设置默认搜索热词
            if (result.getSearchHelp() != null
                    && !TextUtils.isEmpty(result.getSearchHelp().getSearchPlaceHolder())) {
                // The placeholder becomes the search box hint, and the default text is saved to
                // shared preferences under search_default_hint.
                titleTabBar.getSearchHint().setHint(result.getSearchHelp().getSearchPlaceHolder());
            }

            // 保存默认搜索热词
            if (result.getSearchHelp() != null
                    && !TextUtils.isEmpty(result.getSearchHelp().getSearchPlaceDefault())) {
                PrefUtils.putSharedString(getContext(), "search_default_hint", result.getSearchHelp()
                        .getSearchPlaceDefault());
            }
        }

        // Called even when the list is empty, handing the current tabDelegates to the pager.
        setFragments(tabDelegates);

        // Selection runs after setFragments so the chosen position exists in the pager; false
        // jumps without animation.
        if (selectPosition >= 0) {
            // 选择指定Tab
            mViewPager.setCurrentItem(selectPosition, false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_tabs_v2;
    }

    @Override
    protected FragmentPagerAdapter getPagerAdapter() {
        // Built on the child fragment manager, so the pages belong to this fragment.
        return new HomePagerAdapter(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A local copy is cancelled because the timer thread can clear the field at the same time.
        Timer t = timer;
        if (t != null) {
            t.cancel();
        }
        timer = null;
        timerTask = null;
        // Unregistering stops city changes from calling loadTabs on a destroyed fragment.
        PlazaManager.getInstance().removeListener(plazaListener);
        if (titleBarDisposable != null) {
            titleBarDisposable.dispose();
            titleBarDisposable = null;
        }
        if (tabDelegates != null) {
            tabDelegates.clear();
            tabDelegates = null;
        }
        initView = null;
        titleTabBar = null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        return null;
    }

    /**
     * 选择指定Tab
     *
     * @param position 指定Tab的位置
     */
    public void selectTab(int position) {
        // Does nothing while the pager is null; false switches pages without animation.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible makes the same show-or-reshow choice as a page selection, for the
        // pager's current item.
        if (isVisibleToUser && mViewPager != null) {
            if (tabLazyFlags.get(mViewPager.getCurrentItem())) {
                onTabReshow();
            } else {
                onTabShow();
            }
        }
    }

    /**
     * Follows the pager: remembers the selected tab, shows or reshows it and tracks the tab click.
     * A named class, so the anonymous classes of this fragment keep their numbers below the
     * Home2TabFragment$5 and $6 listeners.
     */
    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // NBS enter and exit calls bracket the whole selection handling.
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // currentPosition is set first so bus events for the newly selected tab take effect at
            // once.
            currentPosition = position;
            if (pageSelectListener != null) {
                pageSelectListener.onPageSelected3(position);
            }
            // The name is kept so a later reload reselects this tab.
            selectedTabName = String.valueOf(tabDelegates.get(position).getTab().getText());
            if (tabLazyFlags.get(position)) {
                onTabReshow();
            } else {
                onTabShow();
            }
            updateTabSelection(position);
            LocationManager2.getInstance().addGpsListener((WeakReference) null);

            // The tracker call depends on the page's fragment class; a page of any other class
            // reports nothing.
            Fragment fragment = mPagerAdapter.getFragment(position);

            if (fragment instanceof Home2SelectionFragment) {// 精选
                HomeStatTracker.clickHomeSelectedTab();
            } else if (fragment instanceof Home2MovieFragment) {// 电影
                HomeStatTracker.clickHomeFilmTab();

            } else if (fragment instanceof HomeFoodFragment) {// 美食
                HomeStatTracker.clickHomeFoodTab();
            } else if (fragment instanceof HomeShoppingFragment) {// 逛街
                HomeStatTracker.clickHomeShoppingTab();
            } else if (fragment instanceof HomeActionFactionFragment) {// 发现
                HomeStatTracker.clickHomeDiscoveryTab();
            }
            NBSEventTraceEngine.onPageSelectedExit();

        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }
}
