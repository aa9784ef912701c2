/*
 * Two-column waterfall feed under a draggable header. It repeats the staggered grid, spacing and
 * adapter setup of BaseFeedsFragment. After the base inflation it wires a DragFullViewLayout, the
 * swipe-refresh layout and an optional header layout taken from getHeaderLayoutId. The fragment is
 * the DragLayoutListener for contentView: canChildScrollUp tells the helper whether the list can
 * still scroll up, and every drag state change is passed to onScrollStateChange for subclasses.
 * scrollToTop moves the list back to its first item and also resets the drag offset.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.HomeCouponSwipeLayout;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutListener;

/**
 * 带可拖动头部（DragFullViewLayout）的瀑布流
 */
public class BaseFoodFeedsFragment<I, M> extends RefreshRecyclerViewFragment<I, M> implements DragLayoutListener {
    protected StaggeredGridLayoutManager staggeredLayoutManager;
    protected SpacingItemDecoration itemDecoration2;
    protected HomeCouponSwipeLayout swipeRefreshLayout2;
    protected DragFullViewLayout dragLayout;
    protected LinearLayout headerView;
    protected FrameLayout contentView;
    protected View headerChild;


    protected int getHeaderLayoutId() {
        // 0 means no header, because inflateHeaderView inflates only for ids above 0.
        return 0;
    }


    public void scrollToTop() {
        // Uses dragLayout, so it must not be called before onInflated has run initDragLayout.
        recyclerView.scrollToPosition(0);
        dragLayout.applyTopOffset();
    }


    private void inflateHeaderView() {
        int headerViewId = getHeaderLayoutId();
        if (headerViewId > 0) {
            // Inflated with a null parent, so the layout params built below apply: full width and
            // wrap-content height.
            headerChild = LayoutInflater.from(getContext()).inflate(headerViewId, null);
            // Existing children are removed first, so repeated calls leave a single header child.
            headerView.removeAllViews();
            LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            headerView.addView(headerChild, headLayoutParams);
        }
    }

    private void initDragLayout() {
        // Views are looked up in mContentView, set by the base class, so initDragLayout works only
        // after super.onInflated.
        headerView = (LinearLayout) mContentView.findViewById(R.id.header_view);
        contentView = (FrameLayout) mContentView.findViewById(R.id.content_view);
        dragLayout = (DragFullViewLayout) mContentView.findViewById(R.id.drag_layout);
        swipeRefreshLayout2 = (HomeCouponSwipeLayout) mContentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout2.setFullViewLayout(dragLayout);
        Resources resources = getResources();
        swipeRefreshLayout2.setColorSchemeColors(resources.getColor(R.color.refresh_color_1), resources.getColor(R.color.refresh_color_2), resources.getColor(R.color.refresh_color_3), resources.getColor(R.color.refresh_color_4));
        swipeRefreshLayout2.setProgressViewEndTarget(true, 520);
        // Registers this fragment as the drag listener for contentView; the helper asks
        // canChildScrollUp whether the list can still scroll.
        DragLayoutHelper.attachTo(contentView, this);
        dragLayout.setViewDragStateChangedListener(new DragFullViewLayout.DragStateListener() {
            @Override
            public void onStateChanged(int nextState) {
                // Every drag state is forwarded to onScrollStateChange, which does nothing unless
                // a subclass overrides it.
                onScrollStateChange(nextState);
            }
        });


        inflateHeaderView();
    }

    protected void onScrollStateChange(int state) {
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the list can still scroll toward its top; false means the
        // first item is fully shown.
        return ViewCompat.canScrollVertically(recyclerView, -1);
    }


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        int gridSpace = ScreenUtils.dpToPx(5.0F, getContext());
        // hasItemSpacing's result is passed as the decoration's second argument.
        itemDecoration2 = new SpacingItemDecoration(gridSpace, hasItemSpacing());
        // Negative side padding equal to the gap pulls the outer columns out by the spacing the
        // decoration adds.
        recyclerView.setPadding(-gridSpace, 0, -gridSpace, 0);
        recyclerView.addItemDecoration(itemDecoration2);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
	            // re-assign spans once the scroll state changes
                if (BaseFoodFeedsFragment.this.staggeredLayoutManager != null) {
                    BaseFoodFeedsFragment.this.staggeredLayoutManager.invalidateSpanAssignments();
                }
            }
        });
        // Runs after the list setup above and after super.onInflated, whose inflated root the
        // lookups need.
        initDragLayout();
    }

    protected boolean hasItemSpacing() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // No automatic gap handling; gaps are handled only by the span re-assignment in the scroll
        // listener.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return staggeredLayoutManager;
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
        // Starts with null data and the listener from createItemListener.
        HomeFeedsAdapter feedAdapter = new HomeFeedsAdapter(null);
        feedAdapter.setTrackingListener(createItemListener());
        return feedAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_new_food;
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
                BaseFoodFeedsFragment.this.reload(false);
            }
        };
    }

    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // No tracking listener unless a subclass overrides this; there is no separate
        // createItemActionListener step as in BaseFeedsFragment.
        return null;
    }
}
