/*
 * Drives a paged, pull-to-refresh list. A subclass supplies the data source and adapter, and
 * onInflated wires the list widget, footer and scroll listener. Loads start from loadData or a
 * pull-down and go to a lazily built paged controller. Its listener calls back into onDataLoaded
 * or onLoadFailed, which merge the page into the adapter, toggle the footer and show empty or
 * error tips. Scroll events from a standard AbsListView or from a multi-column list both reach
 * handleScroll, which requests the next page at the end of the list, or earlier by a prefetch
 * threshold when subclasses opt into holding merged pages until scrolling stops.
 */
package com.galvalio.pay.base.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.model.DataModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.multicolumn.InternalAbsListView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;

import java.util.List;

/***
 * 列表UI框架
 ***/
public abstract class FFPayBaseListFragment<M extends DataModel> extends FFPayBaseAsyncFragment {

    protected BaseListAdapter<M> adapter;

    protected PullToRefreshBase<? extends View> refreshView;

    /**
     * Forwards the controller's callbacks to the overridable onDataLoaded and onLoadFailed, so
     * subclasses can change handling without replacing the listener.
     */
    private DataLoader.OnLoadListener<M> dataListener = new DataLoader.OnLoadListener<M>() {

        @Override
        public void onDataLoaded(int pageSize, int pageIndex, List<M> items) {
            FFPayBaseListFragment.this.onDataLoaded(pageSize, pageIndex, items);
        }

        @Override
        public void onLoadFailed(int pageSize, int pageIndex) {
            FFPayBaseListFragment.this.onLoadFailed(pageSize, pageIndex);
        }

    };

    /**
     * Reduces the platform scroll state to the two flags handleScrollState takes: idle, and
     * finger-driven scrolling.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            handleScrollState(SCROLL_STATE_IDLE == scrollState, SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }

    };

    /**
     * Does the same for the multi-column list, comparing its state against 0 for idle and 1 for
     * touch scrolling.
     */
    protected com.mirero.uicomp.multicolumn.InternalAbsListView.OnScrollListener multiColumnScrollListener = new com.mirero.uicomp.multicolumn.InternalAbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(com.mirero.uicomp.multicolumn.InternalAbsListView view, int scrollState) {
            handleScrollState(0 == scrollState, 1 == scrollState);
        }

        @Override
        public void onScroll(com.mirero.uicomp.multicolumn.InternalAbsListView view, int firstVisibleItem, int visibleItemCount,
                      int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }

    };

    /**
     * Total item count at the last scroll-triggered page request, so each size of the list
     * triggers at most one request. resetLoader sets it to 0, and resumeLoadMore lowers it by one
     * page.
     */
    private int loadedItemCount;

    /**
     * Merged list not yet given to the adapter; it is non-null only while holding is enabled and a
     * later page arrived during a scroll.
     */
    private List<M> pendingItems;

    protected CommonBottomView bottomView;

    private com.galvalio.basecore.data.PagedListController<M> dataLoader;

    /**
     * Starts true so the first scroll to the end can request a page before any page size has been
     * measured.
     */
    private boolean hasMore = true;

    /**
     * While set, onDataLoaded parks pages after the first one in pendingItems instead of applying
     * them.
     */
    private boolean holdPendingItems;

    /**
     * Set by a prefetch in hold mode so reaching the exact end does not issue a second request;
     * onInflated is the only place that clears it.
     */
    private boolean loadingMore;

    /**
     * Keeps a second pull-down from starting another load; the next onDataLoaded clears it.
     */
    private boolean refreshing;

    private boolean loadMoreFailed;

    /**
     * List state taken from the saved bundle in onCreate, applied once after the next successful
     * load, then dropped.
     */
    private Parcelable savedListState;
    
    protected void handleScrollState(boolean isIdle, boolean isTouchScrolling) {
        // Going idle applies any parked merge and clears the hold, so later pages go straight to
        // the adapter. Any other state arms the hold so pages arriving mid-scroll wait.
        if (isIdle) {
            if (shouldHoldPendingItems()) {
                if (pendingItems != null) {
                    adapter.setItems(pendingItems);
                    pendingItems = null;
                }
                holdPendingItems = false;
            }
            onScrollIdle();
        } else {
            if (shouldHoldPendingItems()) {
                holdPendingItems = true;
            }
            if (isTouchScrolling) {
                onTouchScroll();
            }
        }
    }
    
    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs first so that a cleared failure lowers loadedItemCount before the checks below
        // compare against it.
        resumeLoadMore(firstVisibleItem + visibleItemCount, totalItemCount);
        if (canLoadMore()) {
            // In hold mode, reaching the exact end flushes parked items and requests a page unless
            // a prefetch is outstanding; otherwise a page is prefetched within the threshold. For
            // example, with threshold 15, total 40, loadedItemCount 20 and items visible through
            // 26, 26 >= 25, so a request is made and loadedItemCount becomes 40.
            if (shouldHoldPendingItems()) {
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && adapter.getCount() > 0) {
                    if (pendingItems != null) {
                        adapter.setItems(pendingItems);
                        pendingItems = null;
                    }
                    if (!loadingMore) {
                        loadMore();
                    }
                } else if (firstVisibleItem + visibleItemCount >= totalItemCount - getPrefetchThreshold()
                        && adapter.getCount() > 0 && totalItemCount > loadedItemCount) {
                    loadingMore = true;
                    loadedItemCount = totalItemCount;
                    loadMore();
                }
            } else {
                // Without holding, a page is requested only when the last position is visible and
                // the list has grown since the last request. For example, 20 of 20 visible with
                // loadedItemCount 0 requests a page and stores 20.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && adapter.getCount() > 0
                        && totalItemCount > loadedItemCount) {
                    loadedItemCount = totalItemCount;
                    loadMore();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_async_load_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        refreshView = (PullToRefreshBase<? extends View>) contentView.findViewById(R.id.common_fragment_listview);
        // Only pull-down is enabled, so paging comes from scrolling; the pull-up callback is left
        // empty.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                if (!refreshing) {
                    refreshing = true;
                    refreshData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }

        });
        // Built before setupListView, which attaches it as the list footer.
        bottomView = CommonBottomView.create(mContentView.getContext());
        showLoadingMoreTips(bottomView.getBottomView());
        adapter = createAdapter();
        // Wiring and the flag reset happen only when the wrapper actually holds a view.
        if (refreshView.getRefreshableView() != null) {
            setupListView();
            holdPendingItems = false;
            loadingMore = false;
        }
    }

    protected void setupListView() {
        // AbsListView gets the footer inside a horizontally centred LinearLayout. The footer is
        // added before setAdapter, which older ListView versions require.
        if (refreshView.getRefreshableView() instanceof AbsListView) {
            AbsListView listView = (AbsListView) refreshView.getRefreshableView();

            LinearLayout container = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            container.addView(bottomView, params);
            addFooterView2(listView, container);

            listView.setAdapter(adapter);
            listView.setVerticalScrollBarEnabled(false);
            listView.setOnScrollListener(scrollListener);
        } else if (refreshView.getRefreshableView() instanceof MultiColumnListView) {
            MultiColumnListView mcListView = (MultiColumnListView) refreshView.getRefreshableView();

            addFooterView2(mcListView, bottomView);

            mcListView.setAdapter(adapter);
            mcListView.setVerticalScrollBarEnabled(false);
            mcListView.setOnScrollListener(multiColumnScrollListener);
        }
    }

    /**
     * A subclass returning false from supportsLoadMore turns every scroll-triggered request into a
     * no-op.
     */
    private void loadMore() {
        if (supportsLoadMore()) {
            getDataLoader().loadNextPage();
        }
    }

     /**
      * Only these three widget types receive a footer; any other view is left without one.
      */
     protected void addFooterView2(View view, View footer) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            listView.addFooterView(footer);
        } else if (view instanceof MultiColumnListView) {
            MultiColumnListView mcListView = (MultiColumnListView) view;
            mcListView.addFooterView(footer);
        } else if (view instanceof HeaderAndFooterGridView) {
            HeaderAndFooterGridView gridView = (HeaderAndFooterGridView) view;
            gridView.addFooterView(footer);
        }
    }

    protected boolean supportsLoadMore() {
        return true;
    }

    /**
     * A subclass returns true here to park pages that arrive while the user is scrolling.
     */
    protected boolean shouldHoldPendingItems() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when the subclass enables restoring; otherwise any earlier
        // value is cleared.
        if (savedInstanceState != null && isRestoreStateEnabled()) {
            savedListState = savedInstanceState.getParcelable("wanda.galvalio.intent.extra.LIST_STATE");
        } else {
            savedListState = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a ListView's state is saved, since getListView returns null for other widgets.
        if (outState != null && refreshView != null && getListView() != null) {
            outState.putParcelable("wanda.galvalio.intent.extra.LIST_STATE", getListView().onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoadingView() {
        TipsHelper.setTips(refreshView, TipsType.LOADING);
        EmptyTipsHelper.hideEmptyView(refreshView);
    }

    @Override
    protected void loadData() {
        getDataLoader().load();
    }

    protected abstract DataLoader<M> createDataSource();

    /**
     * Built on first use so the subclass's data source exists by then; the same controller is
     * reused across refreshes.
     */
    protected com.galvalio.basecore.data.PagedListController<M> getDataLoader() {
        if (dataLoader == null) {
            dataLoader = createDataLoader();
        }
        return dataLoader;
    }

    protected com.galvalio.basecore.data.PagedListController<M> createDataLoader() {
        com.galvalio.basecore.data.PagedListController<M> result = null;
        // A page size of 0 falls back to the controller's constructor without a size.
        if (getPageSize() != 0) {
            result = new com.galvalio.basecore.data.PagedListController<M>(createDataSource(), dataListener, getPageSize());
        } else {
            result = new com.galvalio.basecore.data.PagedListController<M>(createDataSource(), dataListener);
        }
        // Positions the controller so the first load requests getFirstPageIndex.
        result.setPageIndex(getFirstPageIndex());
        return result;
    }

    protected abstract BaseListAdapter<M> createAdapter();

    protected void showEmptyView() {
        EmptyTipsHelper.showEmptyView(refreshView, ResourceUtils.getString(getEmptyMessageResId()),
                new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                reloadData();
            }

        });
    }

    protected int getEmptyMessageResId() {
        return R.string.base_default_empty_data_message;
    }

    /**
     * Retry reloads even without a network, showing a toast first.
     */
    protected void showErrorView() {
        EmptyTipsHelper.showErrorView(refreshView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils2.show(R.string.app_wifi_isopen);
                }
                reloadData();
            }

        });
    }

    /**
     * Hides the footer and offers a retry that asks the controller for the next page and shows the
     * footer again; loadMoreFailed is left set.
     */
    protected void showLoadMoreError() {
        bottomView.setVisibility(View.GONE);
        Snackbar.make(refreshView, R.string.loading_more_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);

                dataLoader.loadNextPage();
                showLoadMoreFooter();
            }

        }).show();
    }

    /**
     * 是否允许恢复列表状态
     */
    protected boolean isRestoreStateEnabled() {
        return false;
    }

    protected boolean isForceLoadMore() {
        return false;
    }

    protected int getFirstPageIndex() {
        return 0;
    }

    /**
     * Also used by resumeLoadMore to roll back loadedItemCount by one page.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * Number of items before the end at which a hold-mode prefetch fires.
     */
    protected int getPrefetchThreshold() {
        return 15;
    }

    protected void showLoadingMoreTips(View container) {
        TipsHelper.setTips(container, TipsType.LOADING_MORE);
    }

    protected void hideLoadingMore() {
        bottomView.setVisibility(View.GONE);
    }

    protected void showLoadMoreFooter() {
        bottomView.setVisibility(View.VISIBLE);
    }

    protected void onDataLoaded(int requestPageSize, int requestPageIndex, List<M> items) {
        // Clears the loading tip and ends a pending pull-down refresh before the page is applied.
        TipsHelper.setTips(refreshView, new TipsType[] {});
        if (refreshing) {
            refreshing = false;
            refreshView.onRefreshComplete();
            onRefreshFinished();
        }
        if (!CollectionUtils.isEmpty(items)) {
            EmptyTipsHelper.hideEmptyView(refreshView);
            // The new page is merged at offset (pageIndex − first page) × page size. For example,
            // page 2 with first page 0 and size 20 starts at 40, so a refresh at page 0 starts at
            // offset 0.
            pendingItems = CollectionUtils.merge(adapter.getItems(), items, (requestPageIndex - getFirstPageIndex())
                    * requestPageSize);
            if (shouldHoldPendingItems()) {
                // The first page is always applied at once, even mid-scroll, so a refresh result
                // is never held back.
                if ((requestPageIndex == getFirstPageIndex()) || !holdPendingItems) {
                    adapter.setItems(pendingItems);
                    pendingItems = null;
                }
            } else {
                adapter.setItems(pendingItems);
                pendingItems = null;
            }
            // A short page ends paging. For example, 12 items against a page size of 20 sets
            // hasMore false and hides the footer, while a full 20 keeps it shown.
            updateHasMore(items.size(), requestPageSize);
            if (canLoadMore()) {
                showLoadMoreFooter();
            } else {
                hideLoadingMore();
            }
        } else if (requestPageIndex == getFirstPageIndex()) {
            showEmptyView();
        } else {
            hideLoadingMore();
        }

        // Restored only after rows are set, so the saved position has content to land on.
        if (savedListState != null) {
            getListView().onRestoreInstanceState(savedListState);
            savedListState = null;
        }
    }

    protected void onLoadFailed(int requestPageSize, int requestPageIndex) {
        // A first-page failure replaces the list with the error view; a later failure keeps the
        // list and offers a retry.
        if (requestPageIndex == getFirstPageIndex()) {
            showErrorView();
            TipsHelper.setTips(refreshView, new TipsType[] {});
        } else {
            showLoadMoreError();
            loadMoreFailed = true;
        }
    }

    private void resumeLoadMore(int toVisibleItem, int totalItemCount) {
        // Re-arms paging once the user scrolls back so the last visible position is more than two
        // short of the total. For example, with total 60 and visible end 55, 55 < 58, so
        // loadedItemCount drops from 60 to 40 and the next end-of-list scroll requests again.
        if (loadMoreFailed && (toVisibleItem < (totalItemCount - 2))) {
            loadMoreFailed = false;
            loadedItemCount -= getPageSize();
            showLoadMoreFooter();
        }
    }

    private void updateHasMore(int resultSize, int pageSize) {
        if (resultSize < pageSize) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    protected boolean canLoadMore() {
        // isForceLoadMore lets a subclass keep paging after a short page.
        return hasMore || isForceLoadMore();
    }
    
    protected ListView getListView() {
        // Returns null for grid and multi-column widgets.
        return refreshView.getRefreshableView() instanceof ListView ? (ListView) refreshView.getRefreshableView() : null;
    }

    protected View getRefreshableView() {
        return refreshView.getRefreshableView();
    }

    protected void refreshData() {
        // Restarts at the first page and zeroes loadedItemCount so scroll-triggered requests start
        // over.
        resetLoader();
        getDataLoader().load();
    }

    protected void resetLoader() {
        getDataLoader().setPageIndex(getFirstPageIndex());
        loadedItemCount = 0;
    }

    /**
     * 刷新完成后续工作，子类覆盖
     */
    protected void onRefreshFinished() {

    }

    /**
     * 列表滚动空闲时调用，子类覆盖
     */
    protected void onScrollIdle() {
        
    }

    /**
     * 列表被触摸滚动时调用，子类覆盖
     */
    protected void onTouchScroll() {
        
    }
}
