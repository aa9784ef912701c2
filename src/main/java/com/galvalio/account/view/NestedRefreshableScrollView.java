/*
 * A pull-to-refresh container whose refreshable content is a NestedScrollView. The base class asks
 * createRefreshableView for the content, and this class builds it with a fixed id. The base class
 * then uses isReadyForPullDown and isReadyForPullUp to decide when a pull gesture may start,
 * reading the scroll view's position.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.account.R;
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

    protected NestedScrollView createScrollView(Context context, AttributeSet attributeSet){
        NestedScrollView nsv = new NestedScrollView(context, attributeSet);
        // The fixed id lets code find the inner scroll view with findViewById. Subclasses
        // overriding createScrollView must still return a NestedScrollView, because both readiness
        // checks cast to it.
        nsv.setId(R.id.nested_refreshable_scrollview);
        return nsv;
    }

    /**
     * @return true if the scroll view is at its top
     */
    @Override
    protected boolean isReadyForPullDown() {
        NestedScrollView scrollView = (NestedScrollView) mRefreshableView;
        final int scrollY = scrollView.getScrollY();
        // A pull from the top is allowed only at exactly scrollY 0.
        return scrollY == 0;
    }

    /**
     * @return true if the scroll view is scrolled to its bottom
     */
    @Override
    protected boolean isReadyForPullUp() {
        NestedScrollView scrollView = (NestedScrollView) mRefreshableView;
        View scrollViewChild = scrollView.getChildAt(0);
        if (null != scrollViewChild) {
            final int scrollY = scrollView.getScrollY();
            // The height compared against is this wrapper's, not the inner scroll view's. For a
            // 2000-pixel child in an 800-pixel wrapper, the view is ready once scrollY reaches
            // 1200. With no child, a pull from the bottom is never allowed.
            return scrollY >= (scrollViewChild.getHeight() - getHeight());
        }
        return false;
    }
}
