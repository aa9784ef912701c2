// Stand-in for the PullToRefresh library (not served by any registry): pull-to-refresh around a
// HeaderAndFooterGridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

public class RefreshableHeaderAndFooterGridView extends PullToRefreshBase<HeaderAndFooterGridView> {

    public RefreshableHeaderAndFooterGridView(Context context) {
        super(context);
    }

    public RefreshableHeaderAndFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeaderAndFooterGridView createRefreshableView(Context context, AttributeSet attrs) {
        return new HeaderAndFooterGridView(context, attrs);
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
        int lastIndex = mRefreshableView.getCount() - 1;
        int lastVisible = mRefreshableView.getLastVisiblePosition();
        if (lastVisible < lastIndex) {
            return false;
        }
        View last = mRefreshableView.getChildAt(lastVisible - mRefreshableView.getFirstVisiblePosition());
        return last != null
                && last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }
}
