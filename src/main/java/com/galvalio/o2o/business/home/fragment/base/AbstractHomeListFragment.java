/*
 * Base fragment for paged home lists with a header, a filter bar, a pull to refresh layout and a
 * back-to-top button. onCreate fills findParams. onInflated finds and wires the views, then
 * listens for city changes. onStartLoading and the refresh paths call requestData and reload the
 * shared PageLoader. The loader fetches pages through PageSource.fetchPage, from local data or
 * loadModel, and reports to loadCallback. onDataLoaded and onDataError then update the adapter,
 * the footer and the empty, error and feedback views. Scrolling to the last row calls loadMore,
 * gated by hasMore, which each arriving page sets again. listModel carries the model of the last
 * remote page from fetchPage to handleModel.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.view.FeedbackView;
import com.galvalio.o2o.business.home.view.HomeCouponSwipeLayout;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.R;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseModel;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public abstract class AbstractHomeListFragment<M extends BaseModel> extends AsyncLoadFragment implements ExpandPopTabView.OnDismissCallback, ExpandPopTabView.OnPopupListener, DragLayoutListener {

    private static final String CITY_CHANGE_TAG = "city_changed_tag";
    protected DragFullViewLayout dragLayout;
    protected LinearLayout headerSpacer;

    //全局最外层节点
    protected LinearLayout contentContainer;
    //提供给子类添加head标签
    protected LinearLayout headerView;

    protected LinearLayout filterContainer;
    protected FrameLayout contentView;

    protected FrameLayout listContainer;
    protected ListView listView;

    protected ImageButton fab;

    protected CommonBottomView bottomView;

    protected LinearLayout filterTab;
    protected View headerLayout;

    protected BaseListAdapter<M> adapter;
    protected FindParamsModel findParams;
    protected AbstractHomeListModel<M> listModel;
    //包含DragLayout拖拽
    private HomeCouponSwipeLayout swipeRefreshLayout;
    private PageLoader<M> dataLoader;
    /**
     * Optional outside listener; the list's own scroll listener forwards each state change and
     * scroll to it after its own work.
     */
    private AbsListView.OnScrollListener scrollListener;
    private FeedbackView feedbackView;
    //是否有更多了
    protected boolean hasMore = false;
    /**
     * Set by showEmpty and cleared on every successful page, so it reports whether the empty tip
     * was last shown.
     */
    protected boolean noContent = false;

    /**
     * Passed unchanged to loadModel and loadLocalData for every page.
     */
    private final Map<String, Object> requestParams = new HashMap<String, Object>();
    //true 启用缓存
    private boolean cacheEnabled = false;
    //城市是否改变
    private boolean cityChanged = false;
    /**
     * Index of the first visible row from the latest onScroll, header rows included.
     */
    protected int firstVisibleItem = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // findParams exists before super.onCreate runs, so initParams has filled it before any
        // base class step.
        findParams = new FindParamsModel();
        initParams(findParams);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {
        // Clearing hasMore stops handleScroll from starting loadMore while the first page is still
        // loading.
        hasMore = false;
        requestData();
        getLoader().reload();
    }

    @Override
    protected void onInflated(View contentView,Bundle savedInstanceState) {
        initViews();
        setupViews();

        List<M> list = getListData();
        // The cached list shows only if a subclass overrides both getListData and isCacheEnabled,
        // since this class returns null and cacheEnabled is never set to true here. setupViews
        // must already have created the adapter.
        if (!CollectionUtils.isEmpty(list) && isCacheEnabled()) {
            adapter.setData(list);
        }
        // Each Boolean posted under CITY_CHANGE_TAG lands in cityChanged on the main thread; the
        // next start page reads and clears it to scroll back to top once.
        EventBus.getInstance().toObservable(CITY_CHANGE_TAG, Boolean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            cityChanged = aBoolean;
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the city change subscription by its tag, so a new view does not add a second
        // receiver.
        EventBus.getInstance().unregister(CITY_CHANGE_TAG);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_base;
    }

    /**
     * Looks up the views and sets up the pull to refresh. TempBaseFragment looks up its own views
     * instead and sets up its refresh with its drag layout; the header, filter, list and fab steps
     * that use these views run after it for every page (setupViews).
     */
    protected void initViews() {
        // swipeRefreshLayout must be found before setupSwipeRefresh.
        findRefreshViews();
        initContentViews();
        setupSwipeRefresh();
    }

    /**
     * setupList creates the adapter, so nothing before it may touch adapter; fab already exists
     * from initContentViews.
     */
    private void setupViews() {
        inflateHeader();
        setupFilter();
        setupDragLayout();
        setupList();
        setupFab();
    }

    protected void findRefreshViews() {
        swipeRefreshLayout = (HomeCouponSwipeLayout) mContentView.findViewById(R.id.swipe_refresh_layout);
        dragLayout = (DragFullViewLayout) mContentView.findViewById(R.id.drag_layout);
        // The refresh layout is given the drag layout so its pull gesture can take the drag
        // position into account.
        swipeRefreshLayout.setFullViewLayout(dragLayout);
    }

    protected void setupSwipeRefresh() {
        Resources resources = getResources();
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.refresh_color_1), resources.getColor(R.color.refresh_color_2), resources.getColor(R.color.refresh_color_3), resources.getColor(R.color.refresh_color_4));
        // Spinner scales in and stops 520 px from the top.
        swipeRefreshLayout.setProgressViewEndTarget(true, 520);
        // A pull resets paging to the start page and reloads; the fab is hidden because resetList
        // has moved the list to its first row.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            refreshData4();
            fab.setVisibility(View.GONE);
            /*重新下拉刷新获取当前位置*/
            LocationManager2.getInstance().addBaiduListener((WeakReference) null);
        });
    }

    protected void initContentViews() {
        contentContainer = (LinearLayout) mContentView.findViewById(R.id.content_container);
        headerView = (LinearLayout) mContentView.findViewById(R.id.header_view);
        filterContainer = (LinearLayout) mContentView.findViewById(R.id.filter_container);
        contentView = (FrameLayout) mContentView.findViewById(R.id.content_view);
        listContainer = (FrameLayout) mContentView.findViewById(R.id.list_container);
        // Black mask background starts fully transparent (alpha 0), so the filter container looks
        // clear until something raises the alpha.
        filterContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_mask));
        filterContainer.getBackground().setAlpha(0);
        listView = (ListView) mContentView.findViewById(R.id.listview);
        fab = (ImageButton) mContentView.findViewById(R.id.fab);
        // Empty vertical container, filled by initHeaderSpacer and added as the list's first
        // header.
        headerSpacer = new LinearLayout(getContext());
        headerSpacer.setOrientation(LinearLayout.VERTICAL);
    }

    private void inflateHeader() {
        int resId = getHeaderLayoutRes();
        // A resource id of 0 or less means no header: headerLayout stays null and headerView keeps
        // whatever it holds.
        if (resId > 0) {
            headerLayout = LayoutInflater.from(getContext()).inflate(resId, null);
            headerView.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.addView(headerLayout, params);
        }
    }

    private void setupFilter() {
        filterTab = createFilterView();
        if (filterTab != null) {
            // Only an ExpandPopTabView gets the popup and dismiss callbacks and clears old
            // children; any other LinearLayout is added next to views already in the container.
            if (filterTab instanceof ExpandPopTabView) {
                ((ExpandPopTabView) filterTab).setOnPopupListener(this);
                ((ExpandPopTabView) filterTab).setOnDismissListener(this);
                filterContainer.removeAllViews();
            }
            filterTab.setBackgroundResource(R.drawable.home_filter_bg);
            applyFilterBackground();
            filterTab.setMinimumHeight(ScreenUtils.dp2px(32));
            filterContainer.setOnClickListener(new AbstractHomeListFragment$5(this));
            filterContainer.addView(filterTab, createFilterLayoutParams());
        }
    }

    /**
     * Hook run after the filter bar gets its default background; a tab with its own background
     * sets it here.
     */
    protected void applyFilterBackground() {
    }

    /**
     * Margins derive from 5 dp: 15 dp left and right, 10 dp on top. At density 2 that is 10 px, so
     * 30 px sides and 20 px top.
     */
    protected LinearLayout.LayoutParams createFilterLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = ScreenUtils.dp2px(5);
        params.leftMargin = padding * 3;
        params.rightMargin = padding * 3;
        params.topMargin = padding * 2;
        return params;
    }

    protected void setupDragLayout() {
        // This fragment is the DragLayoutListener, so the drag helper asks canChildScrollUp before
        // moving content.
        DragLayoutHelper.attach(contentView, this);
    }

    private void setupList() {
        adapter = createAdapter();
        // Header and footer are added before setAdapter, which ListView requires on releases
        // before API 19.
        initHeaderSpacer();
        addFooter();
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        // Both callbacks go through this fragment's methods, so setOnScrollListener can swap the
        // outside listener at any time.
        class ListScrollListener implements AbsListView.OnScrollListener {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                dispatchScrollState(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                handleScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
        listView.setOnScrollListener(new ListScrollListener());
    }

    protected void addFooter() {
        bottomView = CommonBottomView.inflate(getContext());
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
        // Footer starts hidden with a loading-more tip; the footer methods make it visible once a
        // page arrives.
        bottomView.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(bottomView, lp);
        listView.addFooterView(layout);
    }

    protected void initHeaderSpacer() {
        View spacer = new View(getContext());
        spacer.setBackgroundDrawable(getResources().getDrawable(R.color.home_feature_background));
        // 52 dp blank row at the top of the list, coloured like the home background.
        spacer.setMinimumHeight(ScreenUtils.dp2px(52));
        headerSpacer.addView(spacer);
        listView.addHeaderView(headerSpacer);
    }

    private void dispatchScrollState(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void handleScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the last row is visible. totalItemCount includes header and
        // footer rows, so first 10, visible 8, total 18 triggers. loadMore clears hasMore, so
        // repeated scroll calls before the page arrives do not load again. An empty adapter never
        // pages.
        if (hasMoreData() && firstVisibleItem + visibleItemCount == totalItemCount && adapter.getCount() > 0) {
            loadMore();
        }
        this.firstVisibleItem = firstVisibleItem;
        // The fab shows once the last visible row index reaches 12. For example, first 5 plus 7
        // visible gives 12 and shows it; first 4 plus 7 visible gives 11 and hides it.
        if (firstVisibleItem + visibleItemCount >= 12) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    protected void onPrepareLoading() {
        // Runs before a load: shows the loading tip over the list and removes any empty or
        // feedback view.
        showLoading(true);
        EmptyTipsHelper.removeEmpty(listView);
        hideFeedback();
    }

    protected void loadMore() {
        if (hasMoreData()) {
            hasMore = false;
            getLoader().loadNext();
        }
    }

    //---------------------paging    start----------------------------------
    protected List<M> getListData() {
        return null;
    }

    /**
     * Key is the runtime class name, so each subclass keeps one entry, overwritten by each new
     * start page.
     */
    protected void cacheList(List<M> list) {
        Class<?> clazz = getClass();
        String key = clazz.getName();
        Gson gson = GsonProvider.getGson();
        PreferenceUtils.putString(key, gson.toJson(list));
    }

    protected boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Same as reloadData plus a fresh requestData. That call goes through
     * ToastUtils2.runOnUiThread, while reload starts right away and does not wait for it.
     */
    protected void refreshData4() {
        hasMore = false;
        resetList();
        ToastUtils2.runOnUiThread(() -> {
            requestData();
        });
        getLoader().reload();
    }

    protected void reloadData() {
        hasMore = false;
        resetList();
        getLoader().reload();
    }

    /**
     * Setting the loader back to the start page makes the next load count as a first page, so
     * onDataLoaded clears the adapter.
     */
    protected void resetList() {
        getLoader().setPage(getStartPage());
        listView.setSelection(0);
    }


    protected abstract AbstractHomeListModel<M> loadModel(int pageSize, int page, Map<String, Object> params);


    /**
     * Created once and reused, so page position and callbacks persist across reloads.
     */
    protected PageLoader<M> getLoader() {
        if (dataLoader == null) {
            dataLoader = createLoader();
        }
        return dataLoader;
    }

    protected PageLoader<M> createLoader() {
        PageLoader<M> loader;
        // A page size of 0 leaves the size to PageLoader's own default; this class returns 20.
        if (getPageSize() != 0) {
            loader = new PageLoader<M>(createDataSource(), loadCallback, getPageSize());

        } else {
            loader = new PageLoader<M>(createDataSource(), loadCallback);
        }

        loader.setPage(getStartPage());
        return loader;
    }

    protected DataSource<M> createDataSource() {
        class PageSource extends DataSource<M> {
            @Override
            protected List<M> fetchPage(int pageSize, int page) {
                // The result is null when the fragment is not added, loadModel returns null or an
                // exception is thrown. The local path never returns null otherwise.
                List<M> list = null;
                try {
                    // Returns null when the fragment is detached, so no subclass code runs without
                    // a host.
                    if (AbstractHomeListFragment.this.isAdded()) {
                        boolean isLocal = isLocalData();
                        if (isLocal) {
                            // A null local result becomes an empty list, so local loading reports
                            // an empty page instead of null.
                            list = loadLocalData(pageSize, page, requestParams);
                            if (list == null) {
                                list = new ArrayList<M>();
                            }
                        } else {
                            // listModel is shared state: kept for each remote page, and
                            // onDataLoaded passes it to handleModel for the start page.
                            listModel = loadModel(pageSize, page, requestParams);
                            if (listModel != null) {
                                // Count of rows already shown, used as the offset for the model's
                                // list. The start page passes 0; a later page with 20 rows loaded
                                // passes 20.
                                int currentLoadedCount = (adapter != null && page != getStartPage()) ? adapter.getCount() : 0;
                                list = listModel.getList(currentLoadedCount);
                            }
                        }
                    }
                } catch (Exception exception) {
                    list = null;
                }

                return list;
            }
        }
        return new PageSource();
    }

    protected List<M> loadLocalData(int pageSize, int page, Map<String, Object> params) {
        return null;
    }

    protected boolean isLocalData() {
        return false;
    }


    private DataSource.DataSourceCallback<M> loadCallback = new DataSource.DataSourceCallback<M>() {

        @Override
        public void onSuccess(int pageSize, int page, List<M> data) {
            // noContent is cleared before the data is applied; showEmpty sets it again if the page
            // is empty.
            noContent = false;
            onDataLoaded(pageSize, page, data);
        }

        @Override
        public void onFailure(int pageSize, int page) {
            onDataError(pageSize, page);
        }
    };

    protected void onDataLoaded(int pageSize, int page, List<M> data) {
        // Callbacks can land after the fragment is detached; nothing here touches views then.
        if (AbstractHomeListFragment.this.isAdded()) {
            showLoading(false);
            hideFeedback();
            hideRefresh();
            if (page == getStartPage()) {
                handleModel(listModel);
            }
            // hasMore is true for any non-empty page, so paging stops only at an empty one. A page
            // of 5 with page size 20 still allows one more load; an empty reply then shows the
            // no-more footer.
            updateHasMore(data);
            if (!CollectionUtils.isEmpty(data)) {
                EmptyTipsHelper.removeEmpty(listView);
                if (page == getStartPage()) {
                    if (isCacheEnabled()) {
                        cacheList(data);
                    }
                    // Clearing on the start page makes a reload replace the rows instead of
                    // appending to them.
                    adapter.clearData();
                    // A pending city change is used once: cleared here, then the list scrolls back
                    // to top on the UI thread.
                    if (cityChanged) {
                        cityChanged = false;
                        ToastUtils2.runOnUiThread(() -> {
                            backToTop();
                        });
                    }
                }
                // New rows are appended to the existing ones with Integer.MAX_VALUE as the limit,
                // so the merged size is never capped.
                List<M> merge = CollectionUtils.merge(adapter.getData(), data, Integer.MAX_VALUE);
                adapter.setData(merge);
                if (hasMoreData()) {
                    showFeedbackFooter();
                } else {
                    showNoMoreFooter();
                }
            } else {
                // An empty start page empties the list and shows the empty tip; an empty later
                // page only ends paging with the no-more footer.
                if (page == getStartPage()) {
                    adapter.clearData();
                    showEmpty();
                } else {
                    showNoMoreFooter();
                }
            }
        }
    }

    protected void onDataError(int pageSize, int page) {
        showLoading(false);
        hideRefresh();
        // On a failed start page, rows already shown are kept and hasMore is set, so scrolling to
        // the end tries again. With no rows, the error view with retry appears. A failed later
        // page leaves hasMore false, as loadMore cleared it.
        if (page == getStartPage()) {
            if (adapter.getCount() > 0) {
                ToastUtils2.show(R.string.network_exception);
                hasMore = true;
            } else {
                showErrorView();
            }
        } else {
            ToastUtils2.show(R.string.network_exception);
            showNoMoreFooter();
        }

    }

    protected abstract void handleModel(AbstractHomeListModel listModel);

    protected void showLoading(boolean show) {
        if (show) {
            TipsViewHelper.createTipsView(listView, TipsType.LOADING);
        } else {
            TipsViewHelper.removeTips(listView, new TipsType[]{TipsType.LOADING});
        }
    }

    protected void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void showEmpty() {
        EmptyTipsHelper.showEmpty(listView, ResourceUtils.getString(getEmptyTextResId()), GalvalioEmptyView.TYPE_NO_CONTENT, null);
        noContent = true;
        showFeedback();
    }

    protected int getEmptyTextResId() {
        return R.string.base_default_no_content;
    }

    /** 没有更多数据时显示底部提示 */
    protected void showNoMoreFooter() {
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        // One or two rows get the feedback tip; three or more, or none, get the plain no-more tip.
        // For example, 2 rows shows feedback.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData()) && adapter.getData().size() < 3) {
            TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.HOME_FEEDBACK);
        } else {
            TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        }
    }

    /**
     * Despite its name, puts the loading-more tip back after removing the feedback and no-more
     * tips, ready for the next page.
     */
    protected void showFeedbackFooter() {
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.HOME_FEEDBACK});
        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.COMMON_NO_MORE_DATA});
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
    }

    protected void showErrorView() {
        // Retry shows a network toast when offline but still calls requestLoad either way.
        EmptyTipsHelper.showEmptyWithRetry(listView, GalvalioEmptyView.TYPE_NETWORK_ERROR, () -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.show(R.string.app_wifi_isopen);
            }
            requestLoad();
        });
        showFeedback();
    }

    private void updateHasMore(List<M> data) {
        // Only emptiness counts; a short page still sets hasMore.
        hasMore = !CollectionUtils.isEmpty(data);
    }

    protected void showFeedback() {
        // feedbackView is created once and detached from any parent before each add, so showEmpty
        // and showErrorView can call this repeatedly. It sits centred 60 dp below the top of
        // listContainer.
        if (AbstractHomeListFragment.this.isAdded()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params.topMargin = ScreenUtils.dip2px(60, AppContextHolder.getContext());
            if (feedbackView == null && getContext() != null) {
                feedbackView = new FeedbackView(getContext());
            }
            try {
                ViewParent parent = feedbackView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(feedbackView);
                }
            } catch (Exception e) {
                Log.v("showFeedback", e.getMessage());
            }
            listContainer.addView(feedbackView, params);
        }
    }

    protected void hideFeedback() {
        if (listContainer != null && feedbackView != null) {
            listContainer.removeView(feedbackView);
        }
    }

    /**
     * Pages count from 0; each page == getStartPage() check treats that page as a fresh list.
     */
    protected int getStartPage() {
        return 0;
    }

    protected int getPageSize() {
        return 20;
    }

    protected boolean hasMoreData() {
        return hasMore;
    }

    protected abstract BaseListAdapter<M> createAdapter();

    protected abstract void bindHeaderItem(View headerLayout, BaseModel dataModel);

    protected abstract void requestData();

    protected abstract void initParams(FindParamsModel findParams);

    //---------------------paging     end-----------------------------------


    protected abstract int getHeaderLayoutRes();

    protected abstract LinearLayout createFilterView();

    @Override
    public boolean canChildScrollUp() {
        return DragLayoutHelper.canScrollUp(listView);
    }

    @Override
    public void onPopupClick(View v) {
        // contentContainer's top goes negative as the header scrolls away. Once it has moved by at
        // least the header height, the tab opens at once; otherwise the header is animated up
        // first. For example, with a 300 px header and top -300, 300 >= 300 opens it directly.
        if (-contentContainer.getTop() >= headerView.getMeasuredHeight()) {
            ((ExpandPopTabView) filterTab).selectTab(v);
        } else {
            // 使用滑动动画的方式收起头部
            animateToView(v);
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private void setupFab() {
        fab.setOnClickListener(new AbstractHomeListFragment$2(this));
    }

    /**
     * Scrolls to the first row, hides the fab and resets the drag layout's top offset, then logs a
     * stat event with the tab name and current city.
     */
    protected void backToTop() {
        listView.setSelection(0);
        fab.setVisibility(View.GONE);
        dragLayout.applyTopOffset();
        trackEvent("PUB_HOMEPAGE_BACKTOTOP", getTabName());
    }

    protected String getTabName() {
        return "";
    }

    private void trackEvent(String event, String tabName) {
        HashMap<String, String> map = new HashMap<>();
        map.put(event, event);
        // Map carries the event name as both key and value, plus the tab name and city; the city
        // may be null.
        map.put("tab_me", tabName);
        map.put("location_city", getCurrentCity());
        StatHelper.onEvent(event, map);
    }

    /**
     * Prefers the cached location's own city, then the Baidu location's city, and returns null
     * when neither exists.
     */
    private static String getCurrentCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bdLocation = location.getBdLocation();
            if (bdLocation != null) {
                return bdLocation.getCity();
            }
        }
        return null;
    }

    protected void animateToView(View view) {
        // Drag distance is at least 2000 px. A 300 px header gives 2000, while a 2500 px header
        // keeps 2500, so the header is always pushed fully off.
        int length = headerView.getMeasuredHeight();
        if (length < 2000) {
            length = 2000;
        }
        HeaderFlingAnimator run = new HeaderFlingAnimator(0, -length);
        // The target is needed at the end, when notifyTabAnimationEnd opens that tab.
        run.setTargetView(view);
        dragLayout.post(run);
    }

    /**
     * Simulates an upward drag on the drag layout: a DOWN at startY, MOVE events along a
     * decelerating curve, then an UP at endY. After that it opens the filter tab.
     */
    private final class HeaderFlingAnimator implements Runnable {

        private final int startY;
        private final int endY;
        private boolean running = true;
        private Interpolator interpolator;
        private long downTime = -1;
        private int currentY = -1;
        private final long duration;

        private View targetView; //点击目标View

        public void setTargetView(View view) {
            this.targetView = view;
        }

        HeaderFlingAnimator(int startY, int endY) {

            this.startY = startY;
            this.endY = endY;
            // Duration in ms is a fifth of the distance; 0 to -2000 gives 400 ms.
            duration = (startY - endY) / 5;

            interpolator = new DecelerateInterpolator();

        }

        @Override
        public void run() {
            // The first run only records the start time and presses down; later runs move.
            if (downTime == -1) {
                downTime = System.currentTimeMillis();
                sendDownEvent();
            } else {
                if (duration > 0) {
                    long uptime = System.currentTimeMillis();
                    long elapse = uptime - downTime;
                    // Progress is scaled to 0..1000 and clamped. After 100 ms of 400 it is 250, so
                    // rate 0.25. The decelerating curve 1-(1-t)^2 gives 0.4375, an offset of
                    // round(0.4375*2000) = 875, so currentY = -875.
                    elapse = Math.min(elapse * 1000 / duration, 1000);
                    elapse = Math.max(elapse, 0);
                    int diff = startY - endY;
                    float rate = elapse / 1000f;
                    rate = interpolator.getInterpolation(rate);
                    int offset = Math.round(rate * diff);
                    currentY = startY - offset;
                } else {
                    // A zero duration jumps straight to the end.
                    currentY = endY;
                }
                sendMoveEvent();
            }

            // Reposts itself each animation frame, or every 10 ms before API 16, until currentY
            // reaches endY. Then the tab is selected and the drag released.
            if (running && endY != currentY) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    dragLayout.postOnAnimation(this);
                } else {
                    dragLayout.postDelayed(this, 10);
                }
            } else {
                notifyTabAnimationEnd();
                sendUpEvent();
            }

        }

        private void notifyTabAnimationEnd() {    //动画结束后用targetView通知Tab切换

            ((ExpandPopTabView) filterTab).selectTab(targetView);
        }

        private void sendDownEvent() {
            // Synthetic events at x = 0 go straight to dispatchTouchEvent, so the drag layout
            // moves as if the user dragged by hand.
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, startY, 0);
            dragLayout.dispatchTouchEvent(event);
        }

        private void sendMoveEvent() {
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0, currentY, 0);
            dragLayout.dispatchTouchEvent(event);
        }

        private void sendUpEvent() {
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, endY, 0);
            dragLayout.dispatchTouchEvent(event);
        }
    }


}
