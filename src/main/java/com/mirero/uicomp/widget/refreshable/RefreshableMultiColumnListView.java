package com.mirero.uicomp.widget.refreshable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.multicolumn.InternalAdapterView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;

/**
 * Pull-to-refresh around a MultiColumnListView: pulling down refreshes at the top of the list,
 * pulling up at its end.
 */
public class RefreshableMultiColumnListView extends PullToRefreshBase<MultiColumnListView> {

    public RefreshableMultiColumnListView(Context context) {
        super(context);
    }

    public RefreshableMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MultiColumnListView createRefreshableView(Context context, AttributeSet attrs) {
        MultiColumnListView listView = new MultiColumnListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(InternalAdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return !mRefreshableView.canScrollVertically(1);
    }
}
