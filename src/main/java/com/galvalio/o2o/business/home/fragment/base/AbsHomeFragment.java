/*
 * Base for home-tab fragments that show pages of M in a ListView with pull-to-refresh. Subclasses
 * supply the DataSource and adapter; a lazily built PageLoader reports each page through
 * PageCallback to onDataLoaded or onDataError, which merge, hold or show the data and set the
 * footer tips. Scroll callbacks decide when to load the next page, toggle the back-to-top button
 * and post title-bar and bottom-bar events on EventBus. Pull-to-refresh and city changes go
 * through reloadData, which resets the shared flags, rewinds the loader and reloads. onInflated
 * must run first, since it creates the views, footer and adapter that everything else uses.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.view.VerticalSwipeRefreshLayout;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 首页各tab列表页的基类
 * 
 * @param <M>
 */
@NBSInstrumented
public abstract class AbsHomeFragment<M extends BaseModel> extends AsyncLoadFragment {

    protected ListView listView;
    protected VerticalSwipeRefreshLayout swipeRefreshLayout;
    protected ImageButton backToTopButton;
    protected CommonBottomView bottomView;

    /**
     * Created on first use by getDataLoader; read it through that method so it is never null.
     */
    protected PageLoader<M> dataLoader;
    protected BaseListAdapter2<M> adapter;
    /**
     * Merged pages not yet given to the adapter; in deferred mode they are held while the list
     * scrolls and flushed when it goes idle.
     */
    protected List<M> pendingData;

    /**
     * Read from the arguments in onInflated and sent with every title-bar event.
     */
    protected int tabIndex;

    /**
     * scrollState is the last state seen, so bottom-bar events go out only on a change.
     */
    protected int scrollState, firstVisibleItem = 0;
    /**
     * Last offset posted while visible; sent again with code 13 when the tab is hidden.
     */
    private int scrollOffset;
    /**
     * Adapter count when the last next-page load started; scroll checks load again only after the
     * adapter has grown past it, so one end-of-list position does not fire repeated loads.
     */
    protected int loadStartCount = 0;

    /**
     * Page expected next; when requiresPageMatch is true, callbacks for any other page are
     * dropped.
     */
    protected int currentPage = 0;

    /**
     * Set by setUserVisibleHint; title-bar events are posted only while true.
     */
    protected boolean userVisible;

    private Runnable cityChangeAction;

    // 在滑动和快速滑动时，不进行刷新
    private boolean refreshing = false, deferredLoad = false;
    private boolean loadFailed = false;
    // 确定该tab下是否有内容
    private boolean hasContent = true;
    // force not show loading tips
    private boolean suppressLoadingTip = false;

    // 增加“是否使用automaticLoad控制”的布尔量，默认为false
    private boolean autoLoadEnabled = false;

    // 关于底部tips, 子类可覆写对应方法自定义
    private TipsType loadingMoreTip = TipsType.LOADING_MORE;
    /**
     * Tip types can be changed by overriding getLoadingMoreTip and getNoMoreTip.
     */
    private TipsType noMoreTip = TipsType.COMMON_NO_MORE_DATA;

    /**
     * Registered with PlazaManager in onInflated; plaza changes do nothing, city changes rebuild
     * the subclass action and reload.
     */
    private PlazaManager.CurrentChangeAdapter cityChangeListener = new PlazaManager.CurrentChangeAdapter() {

        @Override
        public void onCurrentPlazaChanged(String plaza) {
        }

        @Override
        public void onCurrentCityChanged(String city) {
            // The action is recreated on each change; the default createCityChangeAction returns
            // null, so nothing runs.
            cityChangeAction = createCityChangeAction();
            if (cityChangeAction != null) {
                cityChangeAction.run();
            }
            // Reload happens whether or not an action was supplied.
            reloadData();

        }
    };

    /**
     * 数据源
     */
    protected abstract DataSource<M> createDataSource();

    /**
     * 数据适配器
     */
    protected abstract BaseListAdapter2<M> createAdapter();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_abs_base_home;
    }

    /**
     * When true, adapter updates during scrolling are held in pendingData and next-page loads use
     * the preload threshold instead of the end of the list.
     */
    protected boolean shouldDeferLoad() {
        return false;
    }

    /**
     * Defaults to hasContent, which updateHasContent clears after an empty page.
     */
    protected boolean canLoadMore() {
        return hasContent;
    }

    protected int getInitialPage() {
        return 0;
    }

    /**
     * Returning 0 makes createDataLoader use the PageLoader constructor without a page size.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * In deferred mode the next page loads once the first visible position passes total minus this
     * value; with 40 items and 15, that is after position 25.
     */
    protected int getPreloadThreshold() {
        return 15;
    }

    protected boolean shouldRetryOnEmptyClick() {
        return true;
    }

    /**
     * When true, onDataLoaded, onDataError and loadNextPage compare page numbers with currentPage.
     */
    protected boolean requiresPageMatch() {
        return false;
    }

    protected int getEmptyTextResId() {
        return R.string.home_default_no_content;
    }

    /**
     * Tapping the empty view retries only when shouldRetryOnEmptyClick allows it.
     */
    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(swipeRefreshLayout, ResourceUtils.getString(getEmptyTextResId()), () -> {
            if (shouldRetryOnEmptyClick()) {
                requestLoad();
            }
        });
    }

    /**
     * Tapping always retries, and first shows a toast when no network is available.
     */
    protected void showNetworkEmptyView() {

        EmptyTipsHelper.showEmpty(swipeRefreshLayout, ResourceUtils.getString(R.string.home_default_no_content),
                () -> {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils2.show(R.string.app_wifi_isopen);
                    }
                    requestLoad();
                });
    }

    /**
     * 重新请求数据
     */
    protected void reloadData() {
        // Order matters: resetState sets refreshing so the next result replaces the list,
        // restartLoader rewinds the loader to the initial page, and only then is the reload
        // started.
        resetState();
        restartLoader();
        getDataLoader().reload();
    }
    
    /**
     * 下拉刷新的数据加载完后再执行的操作
     */
    protected void onLoadFinished() {
        // override
    }

    protected void onScrollIdle() {

        // override
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Default null means onInflated shows nothing before the first load; subclasses with auto-load
     * can return stored data.
     */
    protected List<M> getCachedData() {
        return null;
    }

    /**
     * Stores the page as JSON in preferences under the concrete class name, so each subclass keeps
     * its own entry; onDataLoaded calls it only for the initial page with auto-load on.
     */
    protected void saveCache(List<M> data) {
        String name = getClass().getName();
        Gson gson = GsonProvider.getGson();
        PreferenceUtils.put(name, !(gson instanceof Gson) ? gson.toJson(data) : NBSGsonInstrumentation.toJson(gson, data));
    }

    /**
     * 数据加载器
     */
    protected PageLoader<M> getDataLoader() {
        if (dataLoader == null) {
            dataLoader = createDataLoader();
        }
        return dataLoader;
    }

    /**
     * The loader reports through dataCallback and starts from getInitialPage.
     */
    protected PageLoader<M> createDataLoader() {
        PageLoader<M> dataPageLoader;
        if (getPageSize() == 0) {
            dataPageLoader = new PageLoader<M>(createDataSource(), dataCallback);
        } else {
            dataPageLoader = new PageLoader<M>(createDataSource(), dataCallback, getPageSize());
        }
        dataPageLoader.setPage(getInitialPage());

        return dataPageLoader;
    }

    /**
     * 数据加载控制
     */
    protected void handleScrollState(boolean isIdle, boolean isFling) {
        // On idle in deferred mode, held data is pushed to the adapter and deferredLoad is
        // cleared; any other state sets deferredLoad so later pages are held.
        if (isIdle) {
            if (shouldDeferLoad()) {
                if (pendingData != null) {
                    adapter.setData(pendingData);
                    pendingData = null;
                }

                deferredLoad = false;
            }

            // The idle hook runs in both modes.
            onScrollIdle();

        } else {
            if (shouldDeferLoad()) {
                deferredLoad = true;
            }
        }
    }

    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no child row yet, or after detach, the else branch only hides the footer tips.
        View firstView = listView.getChildAt(0);
        if (this.isAdded() && firstView != null) {
            // Estimates the scroll offset as if every row had the first row's height: position 3,
            // height 100 and top -40 give 300 + 40 = 340.
            int top = listView.getFirstVisiblePosition() * firstView.getHeight() - firstView.getTop();
            updateTitleBarOffset(top);

            this.firstVisibleItem = firstVisibleItem;
            // The button shows once the last visible position count reaches 10, for example first
            // 4 plus 6 visible.
            if (firstVisibleItem + visibleItemCount >= 10) {
                backToTopButton.setVisibility(View.VISIBLE);
            } else {
                backToTopButton.setVisibility(View.GONE);
            }

            onLoadProgress(firstVisibleItem + visibleItemCount, totalItemCount);
            if (canLoadMore()) {
                if (shouldDeferLoad()) {
                    // Besides the threshold test, the adapter must have grown since the last load
                    // started.
                    if (firstVisibleItem > totalItemCount - getPreloadThreshold() && adapter.getCount() > loadStartCount) {
                        loadNextPageAsync();
                    }
                } else {
                    // 滑到最后一项或倒数第二项时加载下一页
                    if ((firstVisibleItem + visibleItemCount == totalItemCount || firstVisibleItem + visibleItemCount == totalItemCount - 1)
                            && adapter.getCount() > 0 && loadStartCount < adapter.getCount()) {
                        // Requiring a non-empty adapter that has grown past loadStartCount stops a
                        // second load before the pending page arrives; totalItemCount also counts
                        // the footer row added in setupListView.
                        loadNextPageAsync();
                    }
                }
            }
        } else {
            hideBottomTips();
        }
    }

    /**
     * Posts code 11 with the offset and tab index, and records the offset, only while the tab is
     * visible.
     */
    protected void updateTitleBarOffset(int offset) {
        if (userVisible) {
            scrollOffset = offset;
            IntTripleModel model = new IntTripleModel();
            model.second = offset;
            model.third = tabIndex;
            model.first = 11;
            EventBus.getInstance().post("title_bar_tag", model);
        }
    }

    /**
     * Posts code 10 with the tab index, only while the tab is visible.
     */
    protected void sendTitleBarReset() {
        if (userVisible) {
            IntTripleModel model = new IntTripleModel();
            model.first = 10;
            model.third = tabIndex;
            EventBus.getInstance().post("title_bar_tag", model);
        }
    }

    protected void onDataLoaded(int pageSize, int page, List<M> data) {

        // Without page matching every result is accepted; with it, only the page equal to
        // currentPage.
        if (!requiresPageMatch() || currentPage == page) {

            // Removes the tip that onPrepareLoading added.
            TipsViewHelper.removeTips(swipeRefreshLayout, TipsType.HOME_COUPON_LOADING);

            // A refresh in progress stops its spinner, empties the adapter before the new page is
            // merged, and runs the onLoadFinished hook.
            if (refreshing) {
                refreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                clearPendingData();
                onLoadFinished();
            }
            EmptyTipsHelper.removeEmpty(swipeRefreshLayout);

            if (!CollectionUtils.isEmpty(data)) {
                // Held pages from a deferred scroll get a later page appended; otherwise mergeData
                // combines the page with the adapter's current data. With pages 1 and 2 held, page
                // 3 is appended to them.
                pendingData = pendingData != null && page != getInitialPage()
                        ? CollectionUtils.merge(pendingData, data, Integer.MAX_VALUE) : mergeData(page, data);
                // cache
                if (page == getInitialPage() && isAutoLoadEnabled()) {
                    // Only the initial page is cached, and only with auto-load on.
                    saveCache(data);
                }
                // 在滑动和快速滑动时，不进行刷新
                if (shouldDeferLoad()) {
                    // A later page arriving while scrolling stays in pendingData until idle; the
                    // initial page is always shown at once.
                    if (!(page == getInitialPage()) && deferredLoad) {
                        // defer refresh adapter
                    } else {
                        adapter.setData(pendingData);
                        pendingData = null;
                    }
                    //根据数据量判断是否要继续加载
                    if (data == null || data.size() < 1) {
                        return;
                    }
                    // If the user already sits near the end, the next page is chained right away:
                    // first visible 30, 40 items and threshold 15 gives 30 > 25.
                    if (getListView().getFirstVisiblePosition() > adapter.getCount() - getPreloadThreshold()) {
                        loadNextPage();
                    }
                } else {
                    adapter.setData(pendingData);
                    pendingData = null;
                }
                //对pendingData数据处理完后做滚动处理
                if (page == getInitialPage()) {
                    // After the initial page is shown, the list returns to the top.
                    ToastUtils2.post(() -> {
                        scrollToTop();
                    });
                }

                // Any non-empty page with a positive pageSize keeps hasContent true, so the footer
                // shows the loading tip.
                updateHasContent(data.size(), pageSize);
                if(canLoadMore()){
                    showLoadingTips();
                }else{
                    showNoMoreTips();
                }
            } else {
                // An empty initial page shows the empty view; an empty later page shows the
                // no-more tip.
                updateHasContent(0, pageSize);
                if (page == getInitialPage()) {
                    showEmptyView();
                } else {
                    showNoMoreTips();
                }
            }
        }
    }


    private void clearAdapterCache() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * 合并数据
     * 
     * @param page
     * @param data
     * @return
     */
    protected List<M> mergeData(int page, List<M> data) {
        // With auto-load, the initial page first clears the adapter, which may hold cached data
        // set in onInflated, so network data replaces it instead of being appended.
        if (this.isAutoLoadEnabled() && this.getInitialPage() == page) {
            this.clearAdapterCache();
        }
        return CollectionUtils.merge(adapter.getData(), data, Integer.MAX_VALUE);
    }

    /**
     * Uses the same page filter as onDataLoaded; a failed initial page goes to onNetworkError,
     * while a failed later page shows a toast and the no-more tip.
     */
    protected void onDataError(int pageSize, int page) {

        if (!requiresPageMatch() || currentPage == page) {

            refreshing = false;
            swipeRefreshLayout.setRefreshing(false);
            // For later pages showNoMoreTips makes the footer visible again right after this.
            bottomView.setVisibility(View.GONE);
            if (page == getInitialPage()) {
                onNetworkError();
            } else {
                ToastUtils2.show(R.string.network_exception);
                showNoMoreTips();
                loadFailed = true;
            }
        }
    }

    @Override
    protected void onStartLoading() {
        // Reloads without resetState or restartLoader, so flags and the loader page are kept.
        getDataLoader().reload();
    }

    /**
     * Left empty; loading feedback comes from onPrepareLoading's tip and the footer.
     */
    @Override
    public void showLoadingView() {
    }

    /**
     * 通过post延后加载下一页
     */
    protected void loadNextPageAsync() {
        // Posted to the refresh layout's queue so the load starts after the current scroll
        // callback; canLoadMore is checked again when it runs.
        swipeRefreshLayout.post(() -> {
            if (canLoadMore()) {
                loadNextPage();
            } else {
                showNoMoreTips();
            }
        });
    }

    protected void loadNextPage() {
        if (!requiresPageMatch() || currentPage == getDataLoader().page) {
            showLoadingTips();
            // Recorded before loadNext so scroll checks wait until the adapter grows past this
            // count.
            loadStartCount = adapter.getCount();
            getDataLoader().loadNext();
            // currentPage becomes the loader page plus one; with page matching, further calls are
            // skipped until the loader's page equals it.
            currentPage = getDataLoader().page + 1;
        }
    }

    /**
     * called before async task execute, user can override
     */
    @Override
    protected void onPrepareLoading() {
        // Skipped when setSuppressLoadingTip(true) was called.
        if (!suppressLoadingTip) {
            TipsViewHelper.createTipsView(swipeRefreshLayout, TipsType.HOME_COUPON_LOADING);
            EmptyTipsHelper.removeEmpty(swipeRefreshLayout);
        }
    }

    /**
     * Called once from onInflated with the footer's inner view, clearing the no-more tip from the
     * footer.
     */
    protected void showFooterTips(View bottomView) {
        TipsViewHelper.createTipsView(bottomView, getLoadingMoreTip());
        TipsViewHelper.removeTips(this.bottomView.getBottomView(), getNoMoreTip());

    }

    protected void showNoMoreTips() {
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(this.bottomView.getBottomView(), getLoadingMoreTip());
        TipsViewHelper.createTipsView(this.bottomView.getBottomView(), getNoMoreTip());
    }

    protected void showLoadingTips() {
        // show loading tips to bottom view
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), getLoadingMoreTip());
        TipsViewHelper.removeTips(bottomView.getBottomView(), getNoMoreTip());
    }

    /**
     * The footer is wrapped in a centred LinearLayout and added before setAdapter; adapter must
     * already exist, as onInflated ensures.
     */
    protected void setupListView() {
        if (listView != null) {
            AbsListView view = listView;
            // add footer view during inflating
            LinearLayout bottomLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER_HORIZONTAL;
            bottomLayout.addView(this.bottomView, params2);
            this.addFooterView3(view, bottomLayout);
            view.setAdapter(adapter);
            view.setVerticalScrollBarEnabled(false);
            view.setOnScrollListener(scrollListener);
        }
    }

    /**
     * Footers are added only to ListView instances.
     */
    protected void addFooterView3(View view, View bottomLayout) {
        if (view instanceof ListView) {
            ((ListView) view).addFooterView(bottomLayout);
        }
    }

    protected void onLoadProgress(int firstVisibleItem, int totalItemCount) {

    }

    /**
     * 是否还有数据，如果本次没有数据，则认为没有更多数据
     */
    private void updateHasContent(int count, int pageSize) {
        // A count of 0, or a pageSize below 1, ends loading: count 20 with pageSize 20 keeps
        // hasContent true, count 0 clears it.
        if (count < 1 || pageSize < 1) {
            hasContent = false;
        } else {
            hasContent = true;
        }
    }

    /**
     * Guards for a null bottomView, so it is harmless before onInflated creates the footer.
     */
    private void hideBottomTips() {
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
            TipsViewHelper.removeTips(bottomView.getBottomView(), getLoadingMoreTip());
            TipsViewHelper.removeTips(bottomView.getBottomView(), getNoMoreTip());
        }
    }

    /**
     * Clears the paging state; refreshing is set to true so the next result is treated as a
     * refresh.
     */
    protected void resetState() {
        loadStartCount = 0;
        pendingData = null;
        deferredLoad = false;
        loadFailed = false;
        hasContent = true;
        refreshing = true;
        currentPage = getInitialPage();
        hideBottomTips();
        // The footer ends visible with the loading tip, since hideBottomTips runs first.
        showLoadingTips();
    }

    /**
     * Rewinds the loader to the initial page and clears the load-start count, leaving the other
     * flags alone.
     */
    protected void restartLoader() {
        getDataLoader().setPage(getInitialPage());
        loadStartCount = 0;
    }

    private DataSource.DataSourceCallback<M> dataCallback = new PageCallback();

    /**
     * Results after the fragment is detached are dropped, because both handlers touch views.
     */
    private class PageCallback implements DataSource.DataSourceCallback<M> {

        @Override
        public void onSuccess(int pageSize, int page, List<M> data) {
            //所在页面已退出时不做处理
            if (isAdded()) {
                onDataLoaded(pageSize, page, data);
            }
        }

        @Override
        public void onFailure(int pageSize, int page) {
            //所在页面已退出时不做处理
            if (isAdded()) {
                onDataError(pageSize, page);
            }
        }
    }

    /**
     * With items already shown they are kept, a toast is shown and hasContent stays true so
     * scrolling can try again; with none, the network empty view with retry is shown.
     */
    protected void onNetworkError() {

        if (adapter.getCount() > 0) {
            ToastUtils2.show(R.string.network_exception);
            hasContent = true;
        } else {
            showNetworkEmptyView();

        }
        TipsViewHelper.removeTips(swipeRefreshLayout, TipsType.HOME_COUPON_LOADING);

    }

    /**
     * Order: arguments, back-to-top button, city listener, list and refresh views, footer,
     * adapter, list setup, then cached data.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent.
            tabIndex = bundle.getInt(TabType.TAB_INDEX.getValue());
        }
        currentPage = getInitialPage();

        backToTopButton = (ImageButton) mContentView.findViewById(R.id.fab);
        bindBackToTop();
        PlazaManager.getInstance().addListener(cityChangeListener);

        listView = (ListView) contentView.findViewById(R.id.list_view);
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3,
                R.color.refresh_color_4);
        swipeRefreshLayout.setProgressViewEndTarget(true, 520);
        // A pull while a refresh is running does not start another, but always hides the
        // back-to-top button and posts the title-bar reset.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!refreshing) {
                refreshing = true;
                reloadData();
            }
            backToTopButton.setVisibility(View.GONE);
            sendTitleBarReset();
        });

        // The footer must exist before setupListView attaches it.
        bottomView = CommonBottomView.inflate(mContentView.getContext());
        showFooterTips(bottomView.getBottomView());
        // adapter 初始化放在此处，防止子类自定义数据源之后在基类初始化之前取到空值
        adapter = createAdapter();

        // The adapter is created just before this so setupListView can set it.
        if (listView != null) {
            setupListView();
            deferredLoad = false;

            List<M> cachedData = getCachedData();
            // Cached data is shown only with auto-load; mergeData clears it when the initial page
            // arrives.
            if (!CollectionUtils.isEmpty(cachedData) && this.isAutoLoadEnabled()) {
                adapter.setData(cachedData);
            }
        }
    }

    private void bindBackToTop() {
        // The listener holds this fragment and scrolls it to the top on click.
        backToTopButton.setOnClickListener(new AbsHomeFragment$2(this));
    }

    /**
     * Hides the button and jumps to the first row; nothing happens before the list exists.
     */
    protected void scrollToTop() {
        if (listView != null) {
            backToTopButton.setVisibility(View.GONE);
            listView.setSelection(0);
        }
    }

    /**
     * Subclasses override this to turn on caching and cache replacement.
     */
    protected boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the isAdded check so later title-bar posts follow the hint even before the
        // fragment is added.
        userVisible = isVisibleToUser;
        if (isAdded()) {
            // Shown posts code 12; hidden posts code 13 with the saved offset and tab index.
            if (isVisibleToUser) {
                // just broadcast
                IntTripleModel val = new IntTripleModel();
                val.first = 12;
                EventBus.getInstance().post("title_bar_tag", val);

            } else {

                // just broadcast
                IntTripleModel val = new IntTripleModel();
                val.second = scrollOffset;
                val.third = tabIndex;
                val.first = 13;
                EventBus.getInstance().post("title_bar_tag", val);
            }
        }
    }

    // Hook for sub-classes
    /**
     * 
     * @param view view to listen
     * @param firstVisibleItem the index of the first visible cell (ignore if
     *        visibleItemCount == 0)
     * @param visibleItemCount the number of visible cells
     * @param totalItemCount the number of items in the list adaptor
     */
    protected void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private AbsListView.OnScrollListener scrollListener = new ListScrollListener();

    private class ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            boolean idle = AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState;
            boolean fling = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState;
            handleScrollState(idle, fling);

            // Bottom-bar false is posted on touch scroll or fling and true on idle, only when the
            // state differs from the last one, which is then recorded.
            if (AbsHomeFragment.this.scrollState != scrollState) {
                switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    EventBus.getInstance().post("bottom_bar_tag", false);
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    EventBus.getInstance().post("bottom_bar_tag", true);
                    break;

                default:
                    break;
                }
                AbsHomeFragment.this.scrollState = scrollState;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Base handling runs before the subclass hook.
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    protected void setSuppressLoadingTip(boolean suppressLoadingTip) {
        this.suppressLoadingTip = suppressLoadingTip;
    }

    /**
     * Default null; when overridden, the action runs on each city change before the reload.
     */
    protected Runnable createCityChangeAction() {
        return null;
    }

    protected TipsType getLoadingMoreTip() {
        return loadingMoreTip;
    }

    protected TipsType getNoMoreTip() {
        return noMoreTip;
    }

    /**
     * Empties the adapter's list and sets its data to null, only when it holds items; onDataLoaded
     * calls it during a refresh.
     */
    protected void clearPendingData() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.setData(null);
        }
    }
}
