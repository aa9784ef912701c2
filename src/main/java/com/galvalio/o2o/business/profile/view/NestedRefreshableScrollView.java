/*
 * Pull-to-refresh container whose scrolling content is a NestedScrollView. The base class calls
 * createRefreshableView to build that inner view. The two readiness checks then decide whether a
 * drag starts a refresh or simply scrolls the content.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NestedRefreshableScrollView extends PullToRefreshBase {

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createScrollView(context, attrs);
    }

    public NestedRefreshableScrollView(Context context) {
        super(context);
    }

    public NestedRefreshableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRefreshableScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    protected NestedScrollView createScrollView(Context context, AttributeSet attrs) {
        final NestedScrollView sv;
        sv = new NestedScrollView(context, attrs);
        // A fixed id lets the inner scroll view be found with findViewById.
        sv.setId(R.id.nested_refreshable_scrollview);
        return sv;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // Pull-down refresh can start only when the content is scrolled to the very top.
        return ((NestedScrollView) mRefreshableView).getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View scrollViewChild = ((NestedScrollView) mRefreshableView).getChildAt(0);
        if (null != scrollViewChild) {
            // Pull-up is ready once the scroll offset reaches the child's height minus this
            // container's height. For example, a child of 1500 px in a 600 px container needs
            // scrollY of at least 900.
            return ((NestedScrollView) mRefreshableView).getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        // With no content child there is nothing to scroll past, so pull-up is never ready.
        return false;
    }
}
