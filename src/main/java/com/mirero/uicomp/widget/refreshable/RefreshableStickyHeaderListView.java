package com.mirero.uicomp.widget.refreshable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView;

/**
 * Pull-to-refresh around a StickyHeaderListView.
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
        return isListAtTop(mRefreshableView);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return isListAtBottom(mRefreshableView);
    }

    static boolean isListAtTop(AbsListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (list.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = list.getChildAt(0);
        return first != null && first.getTop() >= list.getPaddingTop();
    }

    static boolean isListAtBottom(AbsListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastVisible = list.getLastVisiblePosition();
        if (lastVisible < list.getCount() - 1) {
            return false;
        }
        View last = list.getChildAt(lastVisible - list.getFirstVisiblePosition());
        return last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
