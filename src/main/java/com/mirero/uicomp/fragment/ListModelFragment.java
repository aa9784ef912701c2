package com.mirero.uicomp.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.model.ModelResponse;

/**
 * List fragment whose rows come from a cursor adapter (mAdapter) shown in a pull-to-refresh list
 * (mPullToRefreshWidget, wrapping a T). Both must be set before onActivityCreated; the pull view
 * stops its refresh animation when data arrives and when loading finishes.
 */
public abstract class ListModelFragment<T extends View, U extends ModelResponse> extends ListAbstractModelFragment<U>
        implements PullToRefreshBase.OnRefreshListener2<T> {

    protected PullToRefreshBase<T> mPullToRefreshWidget;
    protected PageCursorAdapter mAdapter;
    protected PullToRefreshBase.Mode mRefreshMode = PullToRefreshBase.Mode.BOTH;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (mAdapter == null || mPullToRefreshWidget == null) {
            throw new IllegalArgumentException();
        }
        // Must be assigned before super, whose check throws when mCursorAdapterImpl is null.
        mCursorAdapterImpl = mAdapter;
        mPullToRefreshWidget.setOnRefreshListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * No empty view by default; subclasses that have one find it here in their layout.
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View view) {
    }

    /**
     * Pulling down reloads the first page from the server.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
        loadData(true, false, false, false);
    }

    /**
     * Pulling up loads the next page from the server.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
        loadData(true, true, false, false);
    }

    /**
     * Shows the pull view's refreshing state for the direction without calling the refresh
     * listener; the caller starts the load itself.
     */
    protected void fakeRefresh(PullToRefreshBase.Mode mode) {
        if (mPullToRefreshWidget == null || mPullToRefreshWidget.isRefreshing()) {
            return;
        }
        mPullToRefreshWidget.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2<T>) null);
        if (mode == PullToRefreshBase.Mode.PULL_UP_TO_REFRESH) {
            mPullToRefreshWidget.setRefreshing(true);
        } else {
            mPullToRefreshWidget.startPullDownToRefresh();
        }
        mPullToRefreshWidget.setOnRefreshListener(this);
    }

    /**
     * A refresh result arrived: the pull view stops its refresh animation.
     */
    @Override
    protected void OnDataReady(Cursor data) {
        if (mPullToRefreshWidget != null) {
            mPullToRefreshWidget.onRefreshComplete();
        }
    }

    @Override
    protected void loadingFinish() {
        super.loadingFinish();
        if (mPullToRefreshWidget != null) {
            mPullToRefreshWidget.onRefreshComplete();
        }
    }
}
