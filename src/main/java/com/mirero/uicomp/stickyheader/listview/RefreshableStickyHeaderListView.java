package com.mirero.uicomp.stickyheader.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around this package's StickyHeaderListView.
 */
public class RefreshableStickyHeaderListView extends PullToRefreshBase<StickyHeaderListView> {

    public RefreshableStickyHeaderListView(Context context) {
        super(context);
    }

    public RefreshableStickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyHeaderListView listView = new StickyHeaderListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mRefreshableView.setOnScrollListener(listener);
    }

    public int getFirstVisiblePosition() {
        return mRefreshableView.getFirstVisiblePosition();
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (mRefreshableView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = mRefreshableView.getChildAt(0);
        return first != null && first.getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastVisible = mRefreshableView.getLastVisiblePosition();
        if (lastVisible < mRefreshableView.getCount() - 1) {
            return false;
        }
        View last = mRefreshableView.getChildAt(lastVisible - mRefreshableView.getFirstVisiblePosition());
        return last != null
                && last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }
}
