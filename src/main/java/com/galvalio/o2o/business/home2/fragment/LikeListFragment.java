/*
 * Shows a paged list of LikeUserModel items for one user id, in a two-column staggered grid with
 * pull-to-refresh and load-more. The id is read from the "ID" argument in onAttach and handed to
 * LikeUserList, so the arguments must be set before the fragment attaches. Item spacing comes from
 * SpacingItemDecoration plus left and right padding on the list. The retry action reloads the
 * list.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.LikeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.LikeUserList;
import com.galvalio.o2o.business.home2.model.LikeListModel;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.mirero.base.utils.ScreenUtils;

public class LikeListFragment extends RefreshRecyclerViewFragment<LikeUserModel, LikeListModel> {

    protected SpacingItemDecoration itemDecoration;
    protected StaggeredGridLayoutManager layoutManager;

    private String userId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(null != getArguments()){
            // Without arguments userId stays null, and LikeUserList receives null.
            userId = getArguments().getString("ID");
        }

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Items are spaced 10dp apart, and the list gets 7dp of padding on its left and right
        // sides only.
        int padding = ScreenUtils.dp2px(10f, getContext());
        int paddingTB = ScreenUtils.dp2px(7f, getContext());
        itemDecoration = new SpacingItemDecoration(padding, true);
        recyclerView.setPadding(paddingTB, 0, paddingTB, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Span assignments are invalidated on every scroll-state change, which lets the
                // grid rebalance the columns. GAP_HANDLING_NONE stops the manager from doing this
                // on its own.
                if(layoutManager != null){
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical columns. The instance is kept in a field so the scroll listener can reach
        // it, and that listener checks for null until this method has run.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    protected BaseListPresenter<LikeUserModel, LikeListModel> createDataSource() {
        return new LikeUserList( userId);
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
                // The retry action reloads the whole list through reload(false).
                reload(false);
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new LikeFeedsAdapter();
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
