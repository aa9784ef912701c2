/*
 * Pull-to-refresh list fragment that loads data page by page. A PageLoader pulls pages from the
 * subclass's DataSource and reports back through loadListener. onDataLoaded merges each page into
 * the adapter's data, updates hasMore and switches the footer between loading-more and no-more.
 * The scroll listeners call postLoadMore near the end of the list. In buffered mode, pages that
 * arrive during a scroll wait in pendingData until the list goes idle. When isPageTracked is true,
 * results for any page other than loadingPage are ignored.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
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
 * 封装 下拉刷新上拉加载类
 */

public abstract class BusinessListFragment<M extends BaseModel> extends AsyncLoadFragment {
    protected BaseListAdapter2<M> adapter;
    protected PageLoader<M> paginator;

    /**
     * Merged list not yet given to the adapter; it is cleared when a refresh completes.
     */
    protected List<M> pendingData;
    protected PullToRefreshBase<? extends View> refreshView;
    protected CommonBottomView bottomView;
    /**
     * Adapter count when the last page was requested; handleScroll asks for more only after the
     * adapter has grown past it, so a page is requested once per growth.
     */
    protected int lastCount = 0;
    private boolean refreshing = false;
    private boolean scrolling = false;
    private boolean loadError = false;
    private boolean hasMore = true;
    /**
     * Page number the fragment waits for; it is compared with result pages only when isPageTracked
     * is true.
     */
    protected int loadingPage = 0;

    /**
     * Results that arrive after the fragment is no longer added are dropped, so no views are
     * touched after detach.
     */
    private DataSource.DataSourceCallback<M> loadListener = new DataSource.DataSourceCallback<M>() {
        @Override
        public void onSuccess(int dataSourceId, int page, List<M> data) {
            if (isAdded()) {
                onDataLoaded(dataSourceId, page, data);
            }
        }

        @Override
        public void onFailure(int dataSourceId, int page) {
            if (isAdded()) {
                onLoadError(dataSourceId, page);
            }
        }
    };

    protected boolean isBuffered() {
        return false;
    }

    protected boolean hasMoreData() {
        return hasMore;
    }

    /*
     * 创建数据源
     * */
    protected abstract DataSource<M> createDataSource();


    //--------------------------------------dataSource基本配置------------------------------

    /**
     * 首页 页码
     */
    protected int getFirstPageIndex() {
        return 0;
    }

    /**
     * Returning 0 makes createPaginator use the PageLoader constructor without a page size.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * 距离列表末尾小于该数量时 预加载下一页数据
     */
    protected  int getPreloadThreshold(){
        // Buffered mode preloads when the first visible index exceeds total minus this value, e.g.
        // 40 items means a first visible index above 25.
        return 15;
    }


    protected boolean isRetryEnabled() {
        return true;
    }

    protected boolean isPageTracked() {
        return false;
    }

    protected int getEmptyMessageResId() {
        return R.string.base_default_empty_data_message;
    }

    //--------------------------------------提示信息－----------------------------------

    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(refreshView, ResourceUtils.getString(getEmptyMessageResId()), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (isRetryEnabled()) {
                    requestLoad();
                }
            }
        });
    }

    protected void showNetworkError() {
        EmptyTipsHelper.showEmpty(refreshView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Offline users get a toast, but the load is requested anyway.
                if (!NetworkUtils.isNetworkAvailable()){
                    ToastUtils2.show(R.string.app_wifi_isopen);
                }
                requestLoad();

            }
        });
    }

    protected void showLoadMoreError() {
        // The footer is hidden, and an indefinite Snackbar stays up until its retry action
        // (BusinessListFragment$3) requests the next page.
        bottomView.setVisibility(View.GONE);
        if (refreshView != null) {
            Snackbar.make(refreshView, R.string.loading_more_error, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, new BusinessListFragment$3(this)).show();
        }
    }

    protected void onDataRefreshed() {
    }

    protected void onScrollIdle() {
    }


    /**
     * 返回refreshableView
     */
    public ListView getListView() {
        return (refreshView.getRefreshableView() instanceof ListView)
                ? (ListView) refreshView.getRefreshableView() : null;
    }

    //------------------------------------paginator相关-----------------------------------------------

    protected PageLoader<M> getPaginator() {
        // Created lazily, so createDataSource is first called when a page is needed.
        if (paginator == null) {
            paginator = createPaginator();
        }
        return paginator;
    }

    protected PageLoader<M> createPaginator() {
        PageLoader paginator;
        if (getPageSize() != 0) {
            paginator = new PageLoader(createDataSource(), loadListener, getPageSize());
        } else {
            paginator = new PageLoader(createDataSource(), loadListener);
        }
        // Starts at the first page index, so a subclass with 1-based pages only overrides
        // getFirstPageIndex.
        paginator.setPage(getFirstPageIndex());
        return paginator;
    }


    //------------------------------------在列表中滑动中的处理-----------------------------------------------

    protected InternalAbsListView.InternalScrollListener internalScrollListener = new InternalAbsListView.InternalScrollListener() {
        @Override
        public void onScrollStateChanged(InternalAbsListView view, int scrollState) {
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(InternalAbsListView view, int first, int visible, int total) {
            handleScroll(first, visible, total);
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            handleScrollState(scrollState == SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(AbsListView absListView, int first, int visible, int total) {
            handleScroll(first, visible, total);
        }
    };


    protected void handleScrollState(boolean idle, boolean touchScroll) {
        // In buffered mode, idle applies any pendingData and ends the scroll; every other scroll
        // state marks the list as scrolling.
        if (idle) {
            if (isBuffered()) {
                if (pendingData != null) {
                    adapter.setData(pendingData);
                    pendingData = null;
                }
                scrolling = false;
            }
            onScrollIdle();
        } else {
            if (isBuffered()) {
                scrolling = true;
            }
        }
    }

    protected void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScrolled(firstVisibleItem + visibleItemCount, totalItemCount);
        if (hasMoreData()) {
            if (isBuffered()) {
                // Example: 40 items, threshold 15 and first visible 26 gives 26 > 25, so the next
                // page loads, provided the adapter grew since the last request.
                if (firstVisibleItem > (totalItemCount - getPreloadThreshold())
                        && lastCount < adapter.getCount()) {
                    postLoadMore();
                }
            } else {
                // Non-buffered mode waits until the last item is visible, e.g. first 30 plus 10
                // visible equals 40 total.
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && adapter.getCount() > 0 && lastCount < adapter.getCount()) {
                    postLoadMore();
                }
            }
        }
    }


    //----------------------------------根据从网络加载的数据进行处理---------------------------------------


    protected void onDataLoaded(int dataSourceId, int page, List<M> data) {
        if (!isPageTracked() || loadingPage == page) {
            TipsViewHelper.removeTips(refreshView, new TipsType[]{TipsType.LOADING});
            // A completed refresh clears the old rows and any buffered page before the new first
            // page is merged.
            if (refreshing) {
                refreshing = false;
                pendingData = null;
                refreshView.onRefreshComplete();
                if (adapter.getData() != null) {
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                        adapter.setData(null);
                    }
                }
                onDataRefreshed();
            }
            if (!CollectionUtils.isEmpty(data)) {
                EmptyTipsHelper.removeEmpty(refreshView);
                // The new page is appended to a waiting buffered page if one exists, else to the
                // adapter's current data, with no size cap.
                pendingData = CollectionUtils.merge(
                        pendingData != null ? pendingData : adapter.getData(), data, Integer.MAX_VALUE);
                if (isBuffered()) {
                    // The first page, or a page that arrives while the list is not scrolling, is
                    // shown at once; otherwise handleScrollState applies it on idle.
                    if (page == getFirstPageIndex() || !scrolling) {
                        adapter.setData(pendingData);
                        pendingData = null;
                    }
                    if (data == null) {
                        return;
                    }
                    if (data.size() < 1) {
                        return;
                    }
                    // If the user is already within the threshold of the end, the next page is
                    // chained right away instead of waiting for a scroll.
                    if (getListView().getFirstVisiblePosition()
                            > (adapter.getCount() - getPreloadThreshold())) {
                        loadNextPage();
                    }
                } else {
                    adapter.setData(pendingData);
                    pendingData = null;
                }
                updateHasMore(data.size(), dataSourceId);
                if (hasMoreData()) {
                    showLoadingMore();
                } else {
                    showNoMoreBottom();
                }
            } else {
                // An empty first page shows the empty view; an empty later page only ends paging.
                updateHasMore(0, dataSourceId);
                if (page == getFirstPageIndex()) {
                    showEmptyView();
                } else {
                    showNoMoreBottom();
                }
            }
        }
    }

    private void updateHasMore(int dataSize, int dataSourceId) {
        // Any non-empty page keeps paging on; an empty page stops it. dataSourceId plays no part.
        if (dataSize < 1) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    protected void onLoadError(int dataSourceId, int page) {
        if (!isPageTracked() || loadingPage == page) {
            // First-page failures replace the list with the network-error view; later-page
            // failures keep the rows and show the retry Snackbar.
            if (page == getFirstPageIndex()) {
                showNetworkError();
                TipsViewHelper.removeTips(refreshView, new TipsType[]{TipsType.LOADING});
            } else {
                showLoadMoreError();
                loadError = true;
            }
        }
    }


    //------------------------------------load more page 的处理---------------------------------------------

    protected void postLoadMore() {
        // Posted to refreshView so the load runs after the current scroll callback, and hasMore is
        // checked again when it runs.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                if (hasMoreData()) {
                    loadNextPage();
                } else {
                    showNoMoreBottom();
                }
            }
        });
    }

    protected void loadNextPage() {
        // With tracking on, a page is requested only when loadingPage equals the paginator's page;
        // lastCount is taken before loadNext, and loadingPage is then set to the paginator's page
        // read after loadNext, plus one.
        if (!isPageTracked() || loadingPage == getPaginator().page) {
            showLoadingMore();
            lastCount = adapter.getCount();
            getPaginator().loadNext();
            loadingPage = getPaginator().page + 1;
        }
    }


    //------------------------------------加载状态处理---------------------------------------

    protected void showNoMoreBottom() {
        // Removes the loading-more tip before adding the no-more tip; showLoadingMore does the
        // reverse, so the two tips never show at once.
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);

    }

    protected void showLoadingMore() {
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(bottomView.getBottomView(),new TipsType[]{TipsType.COMMON_NO_MORE_DATA} );
    }

    protected void onScrolled(int visibleEnd, int totalItemCount) {
    }
}
