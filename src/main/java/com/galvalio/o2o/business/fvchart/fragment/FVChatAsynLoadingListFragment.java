/*
 * Base for pull-to-refresh lists that page data in from a subclass's DataLoader through a lazily
 * built PagingLoader. loadData and reloadData start the loader, whose callback lands in
 * onDataLoaded or onLoadError; these merge each page into the adapter and show or hide the footer
 * "loading more" view. Scroll callbacks go to onListScrolled, which asks for the next page at the
 * list end or within a prefetch threshold of it, and lastTotalCount keeps one item total from
 * triggering more than once. When shouldDeferUpdates is true, merged results wait in pendingItems
 * while the list scrolls and are flushed when it goes idle. The AbsListView listener also records
 * row geometry and passes the derived scroll offset to loadPage.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.loader.PagingLoader;
import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseModel;
import com.mirero.uicomp.multicolumn.InternalAbsListView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要异步加载页面的Fragment
 *
 * @param <M> 数据Model
 */
public abstract class FVChatAsynLoadingListFragment<M extends BaseModel> extends FVChatBaseFragment {

    /**
     * Built in onInflated by createAdapter; every page is merged into its current items.
     */
    protected BaseListAdapter<M> adapter;
    protected PullToRefreshBase<? extends View> refreshView;
    /**
     * Set by updateHasMore after each non-empty page; false once a page returns fewer models than
     * the page size.
     */
    private boolean hasMoreData = true;
    /**
     * Forwards loader results to the overridable onDataLoaded and onLoadError.
     */
    private DataLoader.Callback<M> loaderCallback = new DataLoader.Callback<M>() {
        @Override
        public void onLoaded(int pageSize, int pageIndex, List<M> models) {
            onDataLoaded(pageSize, pageIndex, models);
        }

        @Override
        public void onError(int pageSize, int pageIndex) {
            onLoadError(pageSize, pageIndex);
        }
    };
    /**
     * Created on first use by getLoader; the retry in showLoadMoreError uses this field directly.
     */
    private PagingLoader<M> loader;
    /**
     * Set on pull-down and cleared in onDataLoaded, so a second pull does not start another reload
     * while one is pending.
     */
    private boolean refreshing;
    /**
     * Set by the prefetch branch in deferred mode and reset in onInflated; while true, the
     * exact-bottom branch skips loadNextPage.
     */
    private boolean loadingMore;
    /**
     * Restored into the ListView once, after the first delivered data.
     */
    private Parcelable savedListState;
    /**
     * Set when a page after the first fails; resetLoadMoreState clears it once the user scrolls
     * away from the end.
     */
    private boolean loadMoreFailed;
    
    /**
     * Item total at which the last load-more fired; a new load needs a larger total. E.g. a load
     * fired at total 20 is not repeated by more scroll events at 20, but fires again at 30 after
     * the page arrives.
     */
    private int lastTotalCount;
    
    /**
     * True only in deferred mode, between a scroll start and the next idle state.
     */
    private boolean scrolling;
    /**
     * Merged list waiting to be applied to the adapter; null when nothing is waiting.
     */
    private List<M> pendingItems;
    private int firstVisibleItem = 0;
    /**
     * Maps list position to the height and top last seen for that row.
     */
    private SparseArray itemInfos = new SparseArray(0);
    
    protected CommonBottomView bottomView;

    /**
     * Sums the recorded heights of every position above the first visible one, then subtracts that
     * row's top, giving a pixel offset. E.g. rows 0 and 1 recorded at 100 and 120, row 2 first
     * visible with top -30: 220 - (-30) = 250. Positions never recorded add 0.
     */
    public int initSignatures() {
        int result = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            ItemInfo itemInfo = (ItemInfo)itemInfos.get(i);
            if (itemInfo == null) {
                continue;
            }
            result = result + itemInfo.height;
        }
        // An unrecorded first row counts as top 0.
        ItemInfo itemInfo = (ItemInfo) itemInfos.get(firstVisibleItem);
        if (itemInfo == null) {
            itemInfo = new ItemInfo();
        }
        result = result - itemInfo.top;
        return result;
    }

    /**
     * 处理列表滚动状态的变化
     * 配合 {@link #shouldDeferUpdates()}使用
     */
    protected void handleScrollState(boolean idle ,boolean fling) {
        // Going idle applies any waiting merged list, so items that arrived mid-scroll show up
        // without a new load.
        if(idle) { //已停止滚动，将暂存的item放入adapter
            if (shouldDeferUpdates()) {
                if (pendingItems != null) {
                    adapter.setItems(pendingItems);
                    pendingItems = null;
                }
                scrolling = false;
            }
            // Called on every idle state, in deferred mode or not.
            onScrollIdle();
        } else { //正在滚动中
            if (shouldDeferUpdates()) { //滚动中暂不更新adapter
                scrolling = true;
            }
            // Set only for touch scrolling by both listeners, so onScrollFling runs while the
            // finger drags; the fling state passes false for both flags.
            if(fling) {
                onScrollFling();
            }
        }
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Idle and touch-scroll states become the two flags; every other state counts as
            // scrolling without the second flag.
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int currentVisibleCount, int totalItemCount) {
            // Writes the outer field, which the parameter of the same name hides here.
            FVChatAsynLoadingListFragment.this.firstVisibleItem = firstVisibleItem;
            // Child 0 is the topmost visible row, whose geometry belongs to position
            // firstVisibleItem.
            View v = view.getChildAt(0);
            if (v != null) {
                ItemInfo itemInfo = (ItemInfo)itemInfos.get(firstVisibleItem);
                if (itemInfo == null) {
                    itemInfo = new ItemInfo();
                }
                itemInfo.height = v.getHeight();
                itemInfo.top = v.getTop();
                // SparseArray.append falls back to put when the key is not the largest, so
                // revisited positions are overwritten.
                itemInfos.append(firstVisibleItem, itemInfo);
                
                // Runs on every scroll callback that has a child, passing the pixel offset from
                // initSignatures.
                loadPage(initSignatures());
            }
            
            onListScrolled(firstVisibleItem, currentVisibleCount, totalItemCount);
        }

    };
    
    /**
     * Used for MultiColumnListView; it drives paging but records no row geometry and never calls
     * loadPage.
     */
    protected InternalAbsListView.OnScrollListener internalScrollListener = new InternalAbsListView.OnScrollListener() {
        
        @Override
        public void onScrollStateChanged(InternalAbsListView view, int scrollState) {
            handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE, scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        }
        @Override
        public void onScroll(InternalAbsListView view, int firstVisibleItem, int currentVisibleCount, int totalItemCount) {
            onListScrolled(firstVisibleItem, currentVisibleCount, totalItemCount);
        }
    };
    
    protected void onListScrolled(int firstVisibleItem, int currentVisibleCount, int totalItemCount) {
        // Runs first so a cleared failure state and rolled-back lastTotalCount apply to the checks
        // below.
        resetLoadMoreState(firstVisibleItem + currentVisibleCount, totalItemCount);
        if (canLoadMore()) {
            if (shouldDeferUpdates()) {
                // At the exact end the waiting list is applied before any load, so the user sees
                // the rows already fetched.
                if (firstVisibleItem + currentVisibleCount == totalItemCount &&
                        adapter.getCount() > 0) {
                    if (pendingItems != null) {
                        adapter.setItems(pendingItems);
                        pendingItems = null;
                    }    
                    if (!loadingMore) {
                        loadNextPage();
                    }
                } else if (firstVisibleItem + currentVisibleCount >= 
                        totalItemCount - getPrefetchThreshold() && adapter.getCount() > 0
                        && totalItemCount > lastTotalCount) {
                    loadingMore = true;
                    lastTotalCount = totalItemCount;
                    loadNextPage();
                }
            } else {
                // Without deferral, loading waits for the exact end; the adapter count check stops
                // paging on an empty list.
                if (firstVisibleItem + currentVisibleCount == totalItemCount &&
                        adapter.getCount() > 0 && totalItemCount > lastTotalCount) {
                    lastTotalCount = totalItemCount;
                    loadNextPage();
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
        // The layout must hold a PullToRefreshBase under this id; the cast is unchecked.
        refreshView = (PullToRefreshBase<? extends View>) contentView.findViewById(R.id.common_fragment_listview);
        // Only pull-down is enabled; paging is scroll-driven, so the pull-up handler does nothing.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                if (!refreshing) {
                    refreshing = true;
                    reloadData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // DO NOTHING
            }
        });
        
        // 创建列表底部显示“加载中“ View
        bottomView = CommonBottomView.create(mContentView.getContext());
        // The footer starts in the loading-more tip state.
        showLoadMoreTips(bottomView.getBottomView());
        
        adapter = createAdapter();

        // The list, adapter and scroll listener are wired only when the refreshable view exists.
        if (refreshView.getRefreshableView() != null) {
            setupListView();
            scrolling = false;
            loadingMore = false;
        }
    }

    protected void setupListView() {
        if (refreshView.getRefreshableView() instanceof AbsListView) {
            AbsListView listView = (AbsListView) refreshView.getRefreshableView();
            
            LinearLayout parent = new LinearLayout(getActivity());
            parent.addView(bottomView);
            
            addFooter(listView, parent);
            listView.setAdapter(adapter);
            listView.setVerticalScrollBarEnabled(false);
            // This listener drives both paging and the row-geometry tracking.
            listView.setOnScrollListener(scrollListener);
        } else if (refreshView.getRefreshableView() instanceof MultiColumnListView) {
            MultiColumnListView listView = (MultiColumnListView) refreshView.getRefreshableView();
            addFooter(listView, bottomView);
            listView.setAdapter(adapter);
            listView.setVerticalScrollBarEnabled(false);
            listView.setOnScrollListener(internalScrollListener);
        }
        
    }

    private void loadNextPage() {
        // Subclasses can disable scroll-driven paging here; the first load and reloads do not pass
        // through this check.
        if (isLoadMoreEnabled()) {
            getLoader().loadMore();
        }
    }

    /**
     * Add footer view to a ListView
     */
    protected void addFooter(View listView, View footerView) {
        // Views of any other type get no footer.
        if (listView instanceof ListView) {
            ((ListView) listView).addFooterView(footerView);
        } else if (listView instanceof MultiColumnListView) {
            ((MultiColumnListView)listView).addFooterView(footerView);
        } else if (listView instanceof HeaderAndFooterGridView) {
            ((HeaderAndFooterGridView) listView).addFooterView(footerView);
        }
    }

    /**
     * Whether allow loading more until reach the last item, default is true.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }
    
    /**
     * 如果此项返回true，则在滑动没有停止时，暂时不增加item到adapter里。
     */
    protected boolean shouldDeferUpdates() {
        return false;
    }

    protected abstract void loadPage(int firstVisibleItem);

    protected abstract DataLoader<M> createDataSource();

    protected abstract BaseListAdapter<M> createAdapter();
    
    protected void onScrollIdle() {
    }
    
    protected void onScrollFling() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is read only when the subclass opts in, though onSaveInstanceState
        // writes it whenever the list is a ListView.
        if (savedInstanceState != null && shouldRestoreListState()) {
            savedListState = savedInstanceState.getParcelable("wanda.galvalio.intent.extra.LIST_STATE");
        } else {
            savedListState = null;
        }
    }

    /**
     * False by default, override to restore the saved scroll
     * state
     */
    protected boolean shouldRestoreListState() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && refreshView != null && getListView() != null) {
            AbsListView listView = (AbsListView) getRefreshView();
            outState.putParcelable("wanda.galvalio.intent.extra.LIST_STATE", listView.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void showLoadingTips() {
        TipsHelper.show(refreshView, TipsType.LOADING);
        EmptyTipsHelper.hide(refreshView);
    }

    @Override
    protected void loadData() {
        getLoader().load();
    }

    protected PagingLoader<M> getLoader() {
        // Creation waits for first use, so the subclass's page size, first page index and data
        // source are all in effect.
        if (loader == null) {
            loader = createLoader();
        }
        return loader;
    }

    protected PagingLoader<M> createLoader() {
    	PagingLoader<M> loader;
		// A page size of 0 selects the loader's own default constructor.
		if (getPageSize() != 0) {
			loader = new PagingLoader<M>(createDataSource(), loaderCallback,
					getPageSize());
		} else {
			loader = new PagingLoader<M>(createDataSource(), loaderCallback);
		}
		loader.setStartPage(getFirstPageIndex());
		return loader;
	}

    protected void onNoData() {
        // subclass can override this method for custom display content
    }

    protected void showEmptyView() {
        // The retry shows a network toast when offline but still calls triggerLoad.
        EmptyTipsHelper.show(refreshView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                if(!NetworkUtils.isNetworkAvailable()){
                    ToastUtils2.show(R.string.app_wifi_isopen);
                }
                triggerLoad();
            }
        });
    }

    protected void showLoadMoreError() {
        // Hides the footer and offers a retry that requests the next page and shows the footer
        // again.
        bottomView.setVisibility(View.GONE);
        Snackbar.make(refreshView, R.string.loading_more_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.loadMore();
                        showLoadMore();
                    }
                }).show();
    }

    protected int getFirstPageIndex() {
        return 0;
    }

    protected int getPageSize() {
        return 10;
    }

    /**
     * 预拉取阈值，当距离最后一个item还有这么多可绘制item时开始加载下一页数据
     *
     * @return 预拉取阈值
     */
    protected int getPrefetchThreshold() {
        return 5;
    }

    /**
     * Whether to keep loading more even when the last page was not full
     */
    protected boolean hasForcedLoadMore() {
        return false;
    }

    protected void showLoadMoreTips(View contentView) {
        TipsHelper.show(contentView, TipsType.LOADING_MORE);
    }

    protected void hideLoadMore() {
        bottomView.setVisibility(View.GONE);
    }

    protected void showLoadMore() {
        bottomView.setVisibility(View.VISIBLE);
    }

    protected void onDataLoaded(int pageSize, int pageIndex, List<M> models) {
        TipsHelper.show(refreshView);
        if (refreshing) {
            refreshing = false;
            refreshView.onRefreshComplete();
            onRefreshDone();
        }
        if (!CollectionUtils.isEmpty(models)) {
            EmptyTipsHelper.hide(refreshView);
            
            // Merges with an offset of (pageIndex - first index) * pageSize; e.g. page 2 of size
            // 10 with first index 0 gives offset 20.
            pendingItems = CollectionUtils.merge(
                    adapter.getItems(), models,
                    (pageIndex - getFirstPageIndex()) * pageSize);
            if (shouldDeferUpdates()) { 
                // The first page is applied at once even mid-scroll, so refresh results are not
                // held back; later pages wait while scrolling.
                if (pageIndex == getFirstPageIndex() || !scrolling) {
                    adapter.setItems(pendingItems);
                    pendingItems = null;
                }
            } else {
                adapter.setItems(pendingItems);
                pendingItems = null;
            }

            // E.g. page size 10 and 7 models: hasMoreData turns false and the footer hides unless
            // hasForcedLoadMore returns true.
            updateHasMore(models.size(), pageSize);
            if (canLoadMore()) {
                showLoadMore();
            } else {
                hideLoadMore();
            }
        } else {
            // An empty first page clears the adapter; an empty later page only hides the footer
            // and leaves hasMoreData as it was.
            if (pageIndex == getFirstPageIndex()) {
                adapter.setItems(new ArrayList<M>());
                onNoData();
            } else {
                hideLoadMore();
            }
        }

        // Restored after data is in the adapter so the saved position has rows to point to, then
        // cleared so it applies once.
        if (savedListState != null) {
            getListView().onRestoreInstanceState(savedListState);
            savedListState = null;
        }
    }

    protected void onRefreshDone() {
        // 给子类使用
    }

    protected void onLoadError(int pageSize, int pageIndex) {
        // A first-page failure shows the retryable empty view; later failures show the snackbar
        // and mark loadMoreFailed.
        if (pageIndex == getFirstPageIndex()) {
            showEmptyView();
            TipsHelper.show(refreshView);
        } else {
            showLoadMoreError();
            loadMoreFailed = true;
        }
    }

    /**
     * 加载更多失败后，列表滑离底部时重置失败状态，以便再次加载
     */
    private void resetLoadMoreState(int currentVisibleBottom, int totalItemCount) {
        // After a failure, scrolling until the visible bottom is more than 2 rows above the end
        // rolls lastTotalCount back one page. E.g. 30 with page size 10 becomes 20, so returning
        // to the end at total 30 fires again.
        if (loadMoreFailed && currentVisibleBottom < totalItemCount - 2) {
            loadMoreFailed = false;
            int lastItemCount = lastTotalCount - getPageSize();
            lastTotalCount = lastItemCount;
            showLoadMore();
        }
    }

    private void updateHasMore(int loadCount, int maxCount) {
        if (loadCount < maxCount) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

    protected boolean canLoadMore() {
        return hasMoreData || hasForcedLoadMore();
    }

    /**
     * 如果mListView为GridView，返回null
     */
    protected ListView getListView() {
        // Returns null for grids and multi-column lists.
        if (refreshView.getRefreshableView() instanceof ListView) {
            return (ListView) refreshView.getRefreshableView();
        } else {
            return null;
        }
    }
    
    protected View getRefreshView() {
        return refreshView.getRefreshableView();
    }

    protected void reloadData() {
        // Resetting the start page and lastTotalCount lets paging start over from the first page.
        resetLoader();
        getLoader().load();
    }

    protected void resetLoader() {
        getLoader().setStartPage(getFirstPageIndex());
        lastTotalCount = 0;
    }
    
    /**
     * Row height and top in pixels, as read from the view in onScroll.
     */
    class ItemInfo {
        int height = 0;
        int top = 0;
    }
}
