/*
 * Two-column waterfall feed on top of RefreshRecyclerViewFragment. It supplies a vertical
 * staggered grid, a HomeFeedsAdapter and 5 dp item spacing, turns on pull-to-refresh and
 * load-more, and retries by reloading. The layout manager made in createLayoutManager is kept in
 * gridLayoutManager so the scroll listener can re-assign spans whenever the scroll state changes.
 * Subclasses use the hooks here to supply a tracking listener, change the decoration's second
 * argument through isCacheEnabled, or remove header views.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 瀑布流
 *
 */
public class BaseFeedsFragment<I, M> extends RefreshRecyclerViewFragment<I, M> {
    protected StaggeredGridLayoutManager gridLayoutManager;
    protected SpacingItemDecoration itemDecoration;


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // 5 dp is converted to pixels for the current screen density.
        int gridSpace = ScreenUtils.dpToPx(5.0F, getContext());
        itemDecoration = new SpacingItemDecoration(gridSpace, isCacheEnabled());
        // Negative side padding equal to the gap pulls the outer columns out by the spacing the
        // decoration adds.
        recyclerView.setPadding(-gridSpace, 0, -gridSpace, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
	            // re-assign spans once the scroll state changes
                if (BaseFeedsFragment.this.gridLayoutManager != null) {
                    BaseFeedsFragment.this.gridLayoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    protected boolean isCacheEnabled() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // No automatic gap handling; gaps are handled only through the span re-assignment in the
        // scroll listener.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return gridLayoutManager;
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter starts with null data and gets createItemListener's result, which is null
        // unless a subclass overrides createItemActionListener.
        HomeFeedsAdapter feedAdapter = new HomeFeedsAdapter(null);
        feedAdapter.setTrackingListener(createItemListener());
        return feedAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2_selection;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.home2_no_more_data_hint;
    }

    @Override
    protected Runnable getRetryAction() {
        return new Runnable() {
            @Override
            public void run() {
                // Retry reloads the feed with false as the reload argument.
                BaseFeedsFragment.this.reload(false);
            }
        };
    }

    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        return createItemActionListener();
    }

    /**
     * The tracking listener of the feed items; null (none) unless a subclass supplies one.
     */
    protected HomeFeedsAdapter.TrackingListener createItemActionListener() {
        return null;
    }

    /**
     * Whether the list shows a header view above the feeds; none here.
     */
    protected boolean hasHeaderView() {
        return false;
    }


    protected void removeHeaderView(View data) {
        // The view is removed from the RecyclerView and from the adapter's header list.
        // notifyDataSetChanged runs only when the list actually held the view, so passing a view
        // that is not a header leaves the adapter untouched.
        ArrayList<View> headerViews = recyclerAdapter.getHeaderViews();
        recyclerView.removeView(data);
        if (headerViews.remove(data)) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

}
