/*
 * Pages data into a list or grid held by a pull-to-refresh view. A lazily built PageLoader, fed by
 * the subclass's DataSource, reports each page through loaderCallback to onDataLoaded or
 * onLoadError. Those methods merge the page into the adapter, show or hide the bottom view, and
 * show empty or error tips. Scroll events from either listener go through handleScrollState and
 * handleScroll, which ask for the next page near the end of the list. Subclasses must set adapter,
 * pullToRefreshView and bottomView before results arrive, since these methods use them without
 * null checks.
 */
package com.galvalio.basecore.base.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AbsListView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.multicolumn.InternalAbsListView;

import java.util.List;

/**
 * Fragment中如果有ListView或者GridView，抽象在这里
 */
public abstract class AsyncSupportLoadListFragment<M extends BaseModel> extends AsyncSupportLoadFragment {

    protected BaseListAdapter2<M> adapter;
    protected PullToRefreshBase<? extends View> pullToRefreshView;
    protected CommonBottomView bottomView;
    private Parcelable savedListState;

    /**
     * Forwards every loader result to onDataLoaded or onLoadError, keeping the page size and page
     * number the loader used.
     */
    private DataSource.DataSourceCallback<M> loaderCallback = new DataSource.DataSourceCallback<M>() {

        @Override
        public void onSuccess(int pageSize, int page, List<M> list) {
            onDataLoaded(pageSize, page, list);
        }

        @Override
        public void onFailure(int pageSize, int page) {
            onLoadError(pageSize, page);
        }
    };

    /**
     * Both listeners map the scroll state to the same two flags: idle, and
     * SCROLL_STATE_TOUCH_SCROLL passed as the second flag.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState);

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    /**
     * 适用于自定义PullToRefresh的ScrollListener
     */
    protected InternalAbsListView.InternalScrollListener internalScrollListener = new InternalAbsListView.InternalScrollListener() {
        @Override
        public void onScrollStateChanged(InternalAbsListView view, int scrollState) {
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(InternalAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };
    /**
     * Built on first use by getLoader(); showLoadMoreError's retry reads this field directly.
     */
    PageLoader<M> loader;

    /**
     * Set only on the preload path of handleScroll, where a true value stops the end-of-list
     * branch from requesting again.
     */
    private boolean autoLoadTriggered;
    private boolean refreshing;
    /**
     * True while the user scrolls with deferral enabled; pages that arrive then wait in
     * pendingData instead of replacing the adapter mid-scroll.
     */
    private boolean deferUpdate;
    private boolean loadMoreFailed;
    private List<M> pendingData;

    private boolean hasMoreData = true;
    /**
     * Item count at the last page request, so repeated scroll events at the same length send one
     * request. For example, at 20 items a request sets this to 20, and the next request waits
     * until the list holds more than 20.
     */
    private int loadedCount;

    /**
     * When scrolling stops, any deferred page is applied and deferral ends before onScrollIdle
     * runs; any other state starts deferral when the subclass enables it.
     */
    protected void handleScrollState(boolean isIdle, boolean isFling) {
        if (isIdle) {
            if (shouldDeferUpdate()) {
                if (pendingData != null) {
                    adapter.setData(pendingData);
                    pendingData = null;
                }
                deferUpdate = false;
            }
            onScrollIdle();
        } else {
            if (shouldDeferUpdate()) {
                deferUpdate = true;
            }
            if (isFling) {
                onFlingStarted();
            }
        }
    }

    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs first so that a failed load-more can lower loadedCount before the checks below
        // compare against it.
        recoverFromLoadMoreError(firstVisibleItem + visibleItemCount, totalItemCount);
        if (isLoadMoreAvailable()) {
            if (shouldDeferUpdate()) {
                // With deferral, reaching the exact end applies any held page at once, even
                // mid-scroll, so the user never hits a stale end.
                if (firstVisibleItem + visibleItemCount == totalItemCount && adapter.getCount() > 0) {
                    if (pendingData != null) {
                        adapter.setData(pendingData);
                        pendingData = null;
                    }
                    if (!autoLoadTriggered) {
                        requestNextPage();
                    }
                } else if ((firstVisibleItem + visibleItemCount >= totalItemCount - getPreloadThreshold()) && adapter.getCount() > 0) {
                    if (totalItemCount > loadedCount) {
                        autoLoadTriggered = true;
                        loadedCount = totalItemCount;
                        requestNextPage();
                    }
                }
            } else {
                // Without deferral, a request is made only when the last item is visible.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && adapter.getCount() > 0) {
                    if (totalItemCount > loadedCount) {
                        loadedCount = totalItemCount;
                        requestNextPage();
                    }
                }
            }
        }
    }

    private void requestNextPage() {
        // Subclasses can veto paging through canLoadMore(); the scroll state still updates
        // loadedCount.
        if (canLoadMore()) {
            getLoader().loadNext();
        }
    }

    protected boolean canLoadMore() {
        return true;
    }

    protected boolean shouldDeferUpdate() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && shouldRestoreListState()) {
            // Held until the first successful load in onDataLoaded, because the list position can
            // only be restored once items exist.
            savedListState = savedInstanceState.getParcelable("wanda.galvalio.intent.extra.LIST_STATE");
        } else {
            savedListState = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only when the refreshable view is a ListView; a grid's position is not kept.
        if (outState != null && pullToRefreshView != null && getListView() != null) {
            Parcelable listState = ((AbsListView) getRefreshableView()).onSaveInstanceState();
            outState.putParcelable("wanda.galvalio.intent.extra.LIST_STATE", listState);
        }
        super.onSaveInstanceState(outState);
    }

    protected PageLoader<M> getLoader() {
        if (loader == null) {
            loader = createLoader();
        }
        return loader;
    }

    protected PageLoader<M> createLoader() {
        PageLoader<M> pageLoader;
        // A page size of 0 selects the PageLoader constructor without a size, leaving the size to
        // PageLoader.
        if (getPageSize() != 0) {
            pageLoader = new PageLoader<>(createDataSource(), loaderCallback, getPageSize());
        } else {
            pageLoader = new PageLoader<>(createDataSource(), loaderCallback);
        }
        // The start page also sets the merge offset and the first-page checks in onDataLoaded and
        // onLoadError.
        pageLoader.setPage(getStartPage());
        return pageLoader;
    }

    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(pullToRefreshView, ResourceUtils.getString(getEmptyMessageResId()),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        triggerLoad();
                    }
                });
    }

    protected int getEmptyMessageResId() {
        return R.string.base_default_empty_data_message;
    }

    /**
     * The retry still calls triggerLoad when offline, after the toast.
     */
    protected void showNetworkErrorView() {
        EmptyTipsHelper.showEmpty(pullToRefreshView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils2.show(R.string.app_wifi_isopen);
                }
                triggerLoad();
            }
        });
    }

    /**
     * The retry calls loader.loadNext() directly, skipping canLoadMore().
     */
    protected void showLoadMoreError() {
        bottomView.setVisibility(View.GONE);
        Snackbar.make(pullToRefreshView, R.string.loading_more_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loader.loadNext();
                        showBottomView();
                    }
                }).show();
    }

    protected boolean shouldRestoreListState() {
        return false;
    }

    abstract protected DataSource<M> createDataSource();

    protected boolean isForceHasMore(){
        return false;
    }

    protected int getStartPage() {
        return 0;
    }

    protected int getPageSize() {
        return 20;
    }

    protected int getPreloadThreshold() {
        return 15;
    }

    protected void onRefreshComplete() {

    }

    protected void hideBottomView() {
        bottomView.setVisibility(View.GONE);
    }

    protected void showBottomView(){
        bottomView.setVisibility(View.VISIBLE);
    }

    //下面为抽象出来的基于listview 的fagment 的基本操作

    protected void onDataLoaded(int pageSize, int page, List<M> list) {
        TipsViewHelper.removeTips(pullToRefreshView, TipsType.LOADING);
        if (refreshing) {
            refreshing = false;
            pullToRefreshView.onRefreshComplete();
            onRefreshComplete();
        }
        if (!CollectionUtils.isEmpty(list)) {
            EmptyTipsHelper.removeEmpty(pullToRefreshView);

            // The offset is the page's position from the start page. For example, start page 0,
            // page 2 and page size 20 place the list at index 40 of the adapter's data.
            pendingData = CollectionUtils.merge(adapter.getData(), list, (page - getStartPage()) * pageSize);
            if (shouldDeferUpdate()) {
                // The first page is always applied at once; later pages wait if the user is
                // scrolling.
                if (page == getStartPage() || !deferUpdate) {
                    adapter.setData(pendingData);
                    pendingData = null;
                }
            } else {
                adapter.setData(pendingData);
                pendingData = null;
            }
            // Uses the returned size, not the adapter's total, so a short last page ends paging.
            updateHasMore(list.size(), pageSize);
            if (isLoadMoreAvailable()) {
                showBottomView();
            } else {
                hideBottomView();
            }

        } else {
            // An empty first page means no data at all; an empty later page only hides the footer.
            if (page == getStartPage()) {
                showEmptyView();
            } else {
                hideBottomView();
            }
        }

        if (savedListState != null) {
            // Assumes a ListView, since getListView() returns null for other views.
            getListView().onRestoreInstanceState(savedListState);
            savedListState = null;
        }
    }

    protected void onLoadError(int pageSize, int page) {
        // A failed first page replaces the list with a retry view; a failed later page keeps the
        // items and offers a retry in a Snackbar.
        if (page == getStartPage()) {
            showNetworkErrorView();
            TipsViewHelper.removeTips(pullToRefreshView, TipsType.LOADING);
        } else {
            showLoadMoreError();
            loadMoreFailed = true;
        }
    }

    /**
     * After a failed load-more, once the user scrolls back more than two items from the end,
     * loadedCount drops by one page size so reaching the end requests again. For example, with 40
     * items and loadedCount 40, a last visible item of 37 is below 38, so loadedCount becomes 20.
     */
    private void recoverFromLoadMoreError(int lastVisibleItem, int totalItemCount) {
        if (loadMoreFailed && lastVisibleItem < totalItemCount - 2) {
            loadMoreFailed = false;
            loadedCount -= getPageSize();
            showBottomView();
        }
    }

    private void updateHasMore(int currentPageSize, int requestedPageSize) {
        // For example, 20 requested and 13 returned marks the end of the data; a full page keeps
        // paging on.
        if (currentPageSize < requestedPageSize) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

    protected void onScrollIdle() {

    }

    protected void onFlingStarted() {

    }

    protected boolean isLoadMoreAvailable() {
        // isForceHasMore lets a subclass keep paging even after a short page.
        return hasMoreData || isForceHasMore();
    }

    protected ListView getListView() {
        // Returns null for a GridView or any other non-ListView.
        return pullToRefreshView.getRefreshableView() instanceof ListView ? (ListView) pullToRefreshView.getRefreshableView() : null;
    }

    protected View getRefreshableView() {
        return pullToRefreshView.getRefreshableView();
    }

}
