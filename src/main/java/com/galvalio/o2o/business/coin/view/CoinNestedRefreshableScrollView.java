/*
 * Wraps a NestedScrollView in a pull-to-refresh container. It tells the base class when the
 * content sits at its top or bottom edge, so pulls are only taken there.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.view.NestedScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CoinNestedRefreshableScrollView extends PullToRefreshBase<NestedScrollView> {

    @Override
    protected NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return createNestedScrollView(context, attrs);
    }

    public CoinNestedRefreshableScrollView(Context context) {
        super(context);
    }
    public CoinNestedRefreshableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected NestedScrollView createNestedScrollView(Context context, AttributeSet attrs) {
        NestedScrollView nestedScrollView = new NestedScrollView(context, attrs);
        // A fixed id lets the framework save and restore the scroll view's state.
        nestedScrollView.setId(R.id.nested_refreshable_scrollview);
        return nestedScrollView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View scrollViewChild = mRefreshableView.getChildAt(0);
        if (scrollViewChild != null) {
            // Ready once the scroll offset reaches the child's height minus this container's
            // height: a 2000-pixel child in an 800-pixel container is ready from scrollY 1200.
            // Without a child, pulling up is never allowed.
            return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        return false;
    }
}
