/*
 * Base fragment that shows a list inside a pull-to-refresh view and fills it page by page from a
 * PageLoader built on a subclass's DataSource. onInflated wires the footer, the adapter and a
 * scroll listener. A load starts through onStartLoading or a pull down, and the loader reports
 * back through mDataListener to onDataLoaded or onDataError. Those two merge pages into the
 * adapter, toggle the footer and show empty or error tips. Scroll callbacks request more pages
 * near the end, and in paged mode they hold new pages back while the list moves; both paths share
 * mLoadedCount, mLoadingMore, mPendingData, mHasMore and mLoadMoreFailed.
 */
package com.galvalio.basecore.base.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.util.ViewUtils;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.multicolumn.InternalAbsListView;
import com.mirero.uicomp.multicolumn.InternalListView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

public abstract class AsyncLoadListFragment<M extends BaseModel> extends
        AsyncLoadFragment {
    public BaseListAdapter2<M> mAdapter;
    /**
     * Total item count at which a scroll last started loading more. handleScroll loads again only
     * once the total grows past it, so repeated callbacks at the same end trigger one load.
     * resetPaging sets it to 0, and retryLoadMoreOnScroll lowers it by a page size.
     */
    protected int mLoadedCount;
    private boolean mIsRefreshing;
    /**
     * Set when a paged-mode prefetch starts; while it is true, reaching the very end does not call
     * loadMore a second time.
     */
    protected boolean mLoadingMore;
    /**
     * Created lazily by getLoader and null until that first runs; package-visible so
     * RetryClickListener can ask it for the next page.
     */
    PageLoader<M> mLoader;
    public PullToRefreshBase<? extends View> mRefreshView;
    /** The view the tips (loading, empty, no network) are shown over: the list. */
    protected View mTipsContainer;
    /**
     * Merged list that arrived while a paged-mode list was scrolling; it is applied, then cleared,
     * when scrolling goes idle or the end is reached.
     */
    private List<M> mPendingData;

    /**
     * An idle list flushes held data in paged mode and calls onLoadStart. Any other state holds
     * new pages in paged mode, and a touch scroll also calls onLoadFinish.
     */
    protected void handleScrollState(boolean idle, boolean touchScroll) {
        if (idle) {
            if (isPagedMode()) {
                if (mPendingData != null) {
                    mAdapter.setData(mPendingData);
                    mPendingData = null;
                }

                mHoldingData = false;
            }
            onLoadStart();
        } else {
            if (isPagedMode()) {
                mHoldingData = true;
            }
            if (touchScroll) {
                onLoadFinish();
            }
        }
    }

    /**
     * Decides from the visible range when to load the next page. Paged mode prefetches near the
     * end: with total 40, first 20 and visible 5, 25 >= 40 - 15 and 40 > mLoadedCount, so it loads
     * and records 40, and the next callback at total 40 does nothing. Otherwise it loads only at
     * the exact end, e.g. first 14 + visible 7 == total 21. An empty adapter never loads more.
     */
    protected void handleScroll(int firstVisibleItem, int visibleCount,
            int totalCount) {
        // Runs first so that a failed page is re-armed before the count guards below are checked.
        retryLoadMoreOnScroll(firstVisibleItem + visibleCount, totalCount);

        if (hasMoreData()) {
            if (isPagedMode()) {
                if (firstVisibleItem + visibleCount == totalCount
                        && mAdapter.getCount() > 0) {
                    // At the very end, held data is shown at once rather than waiting for the list
                    // to go idle.
                    if (mPendingData != null) {
                        mAdapter.setData(mPendingData);
                        mPendingData = null;
                    }
                    // A prefetch already started has set mLoadingMore, which keeps this from
                    // requesting the page twice.
                    if (!mLoadingMore) {
                        loadMore();
                    }
                } else if (firstVisibleItem + visibleCount >= totalCount
                        - getPrefetchThreshold() && mAdapter.getCount() > 0
                        && totalCount > mLoadedCount) {
                    mLoadingMore = true;
                    mLoadedCount = totalCount;

                    loadMore();
                }
            } else {
                if (firstVisibleItem + visibleCount == totalCount
                        && mAdapter.getCount() > 0 && totalCount > mLoadedCount) {
                    mLoadedCount = totalCount;
                    loadMore();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_async_load_list_fragment;
    }

    /**
     * Order matters: the footer view and the adapter must exist before setupListView attaches them
     * to the list.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        mRefreshView = (PullToRefreshBase<? extends View>) contentView
                .findViewById(R.id.common_fragment_listview);
        mTipsContainer = mRefreshView;
        // Only pulling down refreshes; the pull-up handler is empty because later pages load from
        // scroll callbacks.
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase refreshView) {
                // mIsRefreshing blocks a second pull until onDataLoaded or onDataError clears it and completes
                // the refresh animation.
                if (!mIsRefreshing) {
                    mIsRefreshing = true;
                    refreshData();
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase refreshView) {
            }
        });

        mBottomView = CommonBottomView.inflate(mContentView.getContext());
        // The footer carries the loading-more tips from the start, so hideBottomView and
        // showBottomView only toggle its visibility.
        showLoadMoreTips(mBottomView.getBottomView());

        mAdapter = createAdapter();

        // With no refreshable child nothing is attached, so no adapter is shown and scrolling
        // never loads more.
        if (mRefreshView.getRefreshableView() != null) {
            setupListView();
            mHoldingData = false;
            mLoadingMore = false;
        }
    }

    /**
     * An AbsListView gets the footer wrapped in a horizontally centred LinearLayout. A
     * MultiColumnListView gets it directly, along with the internal scroll listener. Any other
     * type gets no footer, adapter or listener. In both branches the footer is added before
     * setAdapter, which older ListView versions require.
     */
    protected void setupListView() {
        if (mRefreshView.getRefreshableView() instanceof AbsListView) {
            AbsListView listView = (AbsListView) mRefreshView
                    .getRefreshableView();
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            ll.addView(mBottomView, lp);
            addFooterView2(listView, ll);
            listView.setAdapter(mAdapter);
            listView.setVerticalScrollBarEnabled(false);
            listView.setOnScrollListener(mScrollListener);

        } else if (mRefreshView.getRefreshableView() instanceof MultiColumnListView) {
            MultiColumnListView multiColumnListView = (MultiColumnListView) mRefreshView
                    .getRefreshableView();
            addFooterView2(multiColumnListView, mBottomView);
            multiColumnListView.setAdapter(mAdapter);
            multiColumnListView.setVerticalScrollBarEnabled(false);
            multiColumnListView.setOnScrollListener(mInternalScrollListener);
        }
    }

    /**
     * A subclass that returns false from isLoadMoreEnabled turns off paging: scrolling then never
     * reaches loadNext.
     */
    protected void loadMore() {
        if (isLoadMoreEnabled()) {
            getLoader().loadNext();
        }
    }

    /**
     * Any type other than the three shown gets no footer.
     */
    protected void addFooterView2(View listView, View footerView) {
        if (listView instanceof ListView) {
            ((ListView) listView).addFooterView(footerView);
        } else if (listView instanceof MultiColumnListView) {
            ((MultiColumnListView) listView).addFooterView(footerView);
        } else if (listView instanceof HeaderAndFooterGridView) {
            ((HeaderAndFooterGridView) listView).addFooterView(footerView);
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * When true, pages that arrive during a scroll wait in mPendingData, and loading starts
     * getPrefetchThreshold items before the end.
     */
    protected boolean isPagedMode() {
        return false;
    }

    // ====================================== OnSaveInstance ======================================

    private static final String EXTRA_LISTVIEW_STATE = "wanda.galvalio.intent.extra.LIST_STATE";

    /**
     * Read in onCreate only when shouldRestoreListState is true. onDataLoaded applies it once,
     * after the first load, so the position refers to items that exist.
     */
    private Parcelable mSavedListState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && shouldRestoreListState()) {
            mSavedListState = savedInstanceState
                    .getParcelable(EXTRA_LISTVIEW_STATE);
        } else {
            mSavedListState = null;
        }
    }

    /**
     * The list state is saved only when the refreshable view is a ListView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && mRefreshView != null
                && getListView() != null) {
            outState.putParcelable(EXTRA_LISTVIEW_STATE, ((AbsListView) getRefreshableView2())
                    .onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows loading over the list and removes any empty view left by a previous attempt.
     */
    @Override
    protected void onPrepareLoading() {
        TipsViewHelper.createTipsView(mRefreshView, TipsType.LOADING);
        EmptyTipsHelper.removeEmpty(mRefreshView);
    }

    @Override
    protected void onStartLoading() {
        checkNetworkAndLoad();
    }

    /** Loads; a page may first check the network and show its own tips. */
    protected void checkNetworkAndLoad() {
        loadData();
    }

    protected void loadData() {
        getLoader().reload();
    }

    protected PageLoader<M> getLoadingController() {
        return getLoader();
    }

    /**
     * The loader is created once and reused, so its page counter carries over between reload and
     * loadNext.
     */
    protected PageLoader<M> getLoader() {
        if (mLoader == null) {
            mLoader = createLoader();
        }

        return mLoader;
    }

    /**
     * A page size of 0 uses the loader constructor without a size; every new loader starts at
     * getStartPage.
     */
    protected PageLoader<M> createLoader() {
        PageLoader<M> loader;
        if (getPageSize() != 0) {
            loader = new PageLoader<M>(createDataSource(), mDataListener,
                    getPageSize());
        } else {
            loader = new PageLoader<M>(createDataSource(), mDataListener);
        }
        loader.setPage(getStartPage());

        return loader;
    }

    /**
     * The retry button goes through requestLoad, so the whole load sequence runs again.
     */
    protected void showEmptyTips() {
        EmptyTipsHelper.showEmpty(mRefreshView,
                ResourceUtils.getString(getEmptyMessageResId()),
                GalvalioEmptyView.TYPE_NO_DATA, new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }

    /**
     * Chain of overridable hooks that ends at base_default_empty_data_message; overriding any
     * level changes the text.
     */
    protected int getEmptyMessageResId() {
        return getEmptyTextResId();
    }

    protected int getEmptyTextResId() {
        return getEmptyTipsResId();
    }

    protected int getEmptyTipsResId() {
        return getEmptyDataMessageRes();
    }

    protected int getEmptyDataMessageRes() {
        return R.string.base_default_empty_data_message;
    }

    /**
     * Shown when the first page comes back empty.
     */
    protected void showEmptyView() {
        setEmptyListener();
    }

    /**
     * Shows the empty tips, whose retry loads again.
     */
    protected void setEmptyListener() {
        showEmptyDataView();
    }

    /**
     * Shows the no-data tips, whose retry loads again.
     */
    protected void showEmptyDataView() {
        showEmptyTips();
    }

    protected void showNetworkErrorView() {
        showNetworkErrorTips();
    }

    /**
     * Shows the load-failed view; by default the network error tips.
     */
    protected void showErrorView() {
        showNetworkErrorTips();
    }

    /**
     * Retry warns with a toast when there is still no network, but requests the load anyway.
     */
    protected void showNetworkErrorTips() {
        EmptyTipsHelper.showEmpty(mRefreshView, GalvalioEmptyView.TYPE_NO_NETWORK,
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtils2.show(R.string.app_wifi_isopen);
                        }
                        requestLoad();
                    }
                });
    }

    /**
     * The footer is hidden. A Snackbar whose retry loads the next page appears only when
     * bindHeadContainer finds a container above the list.
     */
    protected void showLoadMoreError() {
        mBottomView.setVisibility(View.GONE);
        if (mRefreshView != null
                && bindHeadContainer(mRefreshView) != null) {
            Snackbar.make(mRefreshView, R.string.loading_more_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new RetryClickListener(this))
                    .show();
        }
    }

    protected abstract BaseListAdapter2<M> createAdapter();

    protected DataSource<M> createDataSource() {
        return createDataLoader();
    }

    /**
     * The older form of createDataSource: a list fragment overrides one of the two.
     */
    protected DataLoader<M> createDataLoader() {
        return null;
    }

    /**
     * 查找可显示Snackbar的容器
     *
     * @param view 传入当前页面的View
     * @return 找到的CoordinatorLayout或FrameLayout，找不到时为null
     */
    private static ViewGroup bindHeadContainer(View view) {
        // 查找CoordinatorLayout
        ViewGroup headContainer = null;
        // Climbs from the view through its parents, and the first CoordinatorLayout wins. The
        // content FrameLayout is returned as soon as it is met. Otherwise the last other
        // FrameLayout recorded on the way up is returned, or null at the root.
        while (!(view instanceof CoordinatorLayout)) {
            // 未找到则记录FrameLayout
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    // Overwritten at each step, so the outermost non-content FrameLayout is the
                    // one kept.
                    headContainer = (ViewGroup) view;
                }
            }
            // 向上遍历寻找Parent
            if (view != null) {
                ViewParent parent = view.getParent();
                view = (parent instanceof View) ? (View) parent : null;
            }
            // 到达根部则退出
            if (view == null) {
                return headContainer;
            }
        }
        headContainer = (ViewGroup) view;
        return headContainer;
    }

    /**
     * 是否恢复保存的列表状态
     */
    protected boolean shouldRestoreListState() {
        return false;
    }

    /**
     * When true, hasMoreData stays true, so the footer never hides after a load and scrolling
     * keeps asking for pages.
     */
    protected boolean isFooterAlwaysShown() {
        return false;
    }

    /**
     * Defines the first page number of paged data. Override this if do not want
     * to use 0 as start page.
     *
     * @return The first page.
     */
    protected int getStartPage() {
        return 0;
    }

    /**
     * Defines the number of each page's data. Override this to use another
     * page size.
     *
     * @return The specified page's size.
     */
    protected int getPageSize() {
        // createLoader passes this to the loader, and retryLoadMoreOnScroll uses it as the step
        // for lowering mLoadedCount; 0 makes createLoader use the loader's own size.
        return 20;
    }

    /**
     * Number of items before the end at which paged mode starts the next load.
     */
    protected int getPrefetchThreshold() {
        return 15;
    }

    protected void showLoadMoreTips(View container) {
        TipsViewHelper.createTipsView(container, TipsType.LOADING_MORE);
    }

    protected void hideBottomView() {
        mBottomView.setVisibility(View.GONE);
    }

    protected void showBottomView() {
        mBottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading-more footer.
     */
    protected void hideLoadMore() {
        mBottomView.setVisibility(View.GONE);
    }

    protected void onRefreshFinished() {
        // empty
    }

    protected void onLoadStart() {
        // empty
    }

    protected void onLoadFinish() {
        // empty
    }

    protected void onHasMoreData() {
    }

    /**
     * The last page has loaded.
     */
    protected void onNoMoreData() {
        onLoadNoMore();
    }

    protected void onLoadNoMore() {
    }

    /**
     * Handles each successful page while the fragment is added. It ends a pull refresh, merges the
     * page into the adapter's data and updates the footer, or shows the empty view when the first
     * page is empty.
     */
    protected void onDataLoaded(int pageSize, int nextPage, List<M> data) {
        TipsViewHelper.removeTips(mRefreshView, new TipsType[]{TipsType.LOADING});
        if (mIsRefreshing) {
            mIsRefreshing = false;
            mRefreshView.onRefreshComplete();
            onRefreshFinished();
        }

        if (!CollectionUtils.isEmpty(data)) {
            EmptyTipsHelper.removeEmpty(mRefreshView);

            // The offset is (nextPage - startPage) * pageSize: with start 0 and size 20, nextPage
            // 2 gives 40, and the first page gives 0.
            mPendingData = CollectionUtils.mergeList(mAdapter.getData(), data, (nextPage - getStartPage()) * pageSize);

            if (isPagedMode()) {
                // The first page, or any page that arrives while the list is not scrolling, is
                // shown at once. Otherwise it waits in mPendingData for handleScrollState or
                // handleScroll.
                if (nextPage == getStartPage() || !mHoldingData) {
                    mAdapter.setData(mPendingData);
                    mPendingData = null;
                }
            } else {
                mAdapter.setData(mPendingData);
                mPendingData = null;
            }
            // 根据返回数量更新是否还有更多数据
            updateHasMore(data.size(), pageSize);

            // A short page, e.g. 12 items for a size of 20, ends paging and hides the footer.
            if (hasMoreData()) {
                showBottomView();
                onHasMoreData();
            } else {
                hideBottomView();
                onNoMoreData();
            }
        } else {
            // Show empty tips here
            if (nextPage == getStartPage()) {
                showEmptyView();
                onLoadEmpty();
            } else {
                hideBottomView();
            }
        }

        // Applied once, after the page's items are already in the adapter.
        if (mSavedListState != null) {
            getListView().onRestoreInstanceState(mSavedListState);
            mSavedListState = null;
        }
    }

    /**
     * A success is dropped when the fragment is no longer added, while a failure is forwarded in
     * any state.
     */
    private DataSource.DataSourceCallback<M> mDataListener = new DataSource.DataSourceCallback<M>() {

        @Override
        public void onSuccess(int pageSize, int nextPage, List<M> data) {
            if (isAdded()) {
                onDataLoaded(pageSize, nextPage, data);
            }
        }

        @Override
        public void onFailure(int pageSize, int page) {
            onDataError(pageSize, page);
        }
    };

    /** Called when the first page comes back empty, after the empty view is shown. */
    protected void onLoadEmpty() {
    }

    /** Called when the first page fails, after the network error view is shown. */
    protected void onLoadFailed() {
    }

    /**
     * A failed first page replaces the loading tips with the network error view. A failed later
     * page shows the Snackbar and sets mLoadMoreFailed so that scrolling back up re-arms it.
     */
    protected void onDataError(int pageSize, int page) {
        if (mIsRefreshing) {
            mIsRefreshing = false;
            mRefreshView.onRefreshComplete();
            onRefreshFinished();
        }

        if (page == getStartPage()) {
            showNetworkErrorTips();

            TipsViewHelper.removeTips(mRefreshView, new TipsType[]{TipsType.LOADING});
            onLoadFailed();
        } else {
            showLoadMoreError();
            mLoadMoreFailed = true;
        }
    }

    /**
     * 滚动时自动重试网络错误之前的那一页数据加载
     */
    protected void retryLoadMoreOnScroll(int visibleEnd, int totalItemCount) {
        // Re-arms once the visible end is more than two items above the total. Lowering
        // mLoadedCount by a page size, e.g. from 41 to 21 with size 20, lets handleScroll load
        // again when the end is reached at total 41.
        if (mLoadMoreFailed && visibleEnd < totalItemCount - 2) {
            mLoadMoreFailed = false;
            mLoadedCount -= getPageSize();
            showBottomView();
        }
    }

    private boolean mLoadMoreFailed;
    protected CommonBottomView mBottomView;
    private boolean mHoldingData;
    /**
     * Starts true so the first scroll can load more before any page has reported its size.
     */
    private boolean mHasMore = true;

    /**
     * 每次请求后都更新hasMore
     *
     * @param dataSize
     */
    private void updateHasMore(int dataSize, int pageSize) {
        if (dataSize < pageSize) {
            mHasMore = false;
        } else {
            // TODO Check if more data exist
            mHasMore = true;
        }
    }

    /**
     * 是否有更多的数据
     *
     * @return hasMore
     */
    protected boolean hasMoreData() {
        return mHasMore || isFooterAlwaysShown();
    }

    /**
     * Null when the refreshable view is not a plain ListView, such as a MultiColumnListView.
     */
    public ListView getListView() {
        return mRefreshView.getRefreshableView() instanceof ListView ? (ListView) mRefreshView
                .getRefreshableView() : null;
    }

    protected View getRefreshableView2() {
        return mRefreshView.getRefreshableView();
    }

    /**
     * Called as the view is torn down: a subclass drops its adapter's listeners and detaches the
     * adapter here. Nothing by default.
     */
    protected void clearAdapter() {
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while the list views still exist.
        clearAdapter();
        super.onDestroyView();
    }

    /**
     * Paging is reset before the reload so the loader asks for the start page again.
     */
    protected void refreshData() {
        resetOnRefresh();
        getLoader().reload();
    }

    /** What a pull to refresh resets before loading again: the paging, and a page's own state. */
    protected void resetOnRefresh() {
        resetPaging();
    }

    protected void resetPaging() {
        getLoader().setPage(getStartPage());
        // Zeroing it lets the count guard in handleScroll fire again for the fresh list.
        mLoadedCount = 0;
    }

    /**
     * Maps the AbsListView idle and touch-scroll states onto handleScrollState.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    /**
     * Same mapping for MultiColumnListView, which reports its states as plain numbers.
     */
    protected InternalAbsListView.InternalScrollListener mInternalScrollListener = new InternalAbsListView.InternalScrollListener() {

        @Override
        public void onScrollStateChanged(InternalAbsListView view, int scrollState) {
            // 0: idle, 1: touch scroll
            handleScrollState(scrollState == 0,
                    1 == scrollState);
        }

        @Override
        public void onScroll(InternalAbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    public BaseListAdapter2<M> getAdapter() {
        return mAdapter;
    }

    /**
     * A view of any other type is left where it is.
     */
    public void scrollToTop() {
        if (mRefreshView.getRefreshableView() instanceof AbsListView) {
            ViewUtils.scrollToTop((AbsListView) mRefreshView.getRefreshableView());
        } else if (mRefreshView.getRefreshableView() instanceof InternalListView) {
            ViewUtils.scrollToTop((InternalListView) mRefreshView.getRefreshableView());
        }
    }

    public boolean isChildScrollable() {
        //dragLayout拦截滑动事件，判断list child view是否可以滚动
        return getListView() != null ? DragLayoutHelper.canChildScroll(getListView()) : false;
    }

    protected M getItemAt(int position) {
        return (M) mAdapter.getItem(position);
    }
}
