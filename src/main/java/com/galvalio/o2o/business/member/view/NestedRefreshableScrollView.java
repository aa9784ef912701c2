/*
 * Adapts PullToRefreshBase to a NestedScrollView. It builds the scroll view as the refreshable
 * content and decides when a pull gesture may start. A pull down is ready only at the top, and a
 * pull up only once the first child has been scrolled to its end.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.view.NestedScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NestedRefreshableScrollView extends PullToRefreshBase {
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // The readiness checks cast mRefreshableView to NestedScrollView, so this must keep
        // returning one.
        return createScrollView(context,attrs);
        }

    public NestedRefreshableScrollView(Context context) {
        super(context);
    }

    public NestedRefreshableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected NestedScrollView createScrollView(Context context,AttributeSet attrs) {
        NestedScrollView view = new NestedScrollView(context,attrs);
        // Gives the created scroll view a fixed resource id so it can be looked up by
        // R.id.nested_refreshable_scrollview.
        view.setId(R.id.nested_refreshable_scrollview);
        return view;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // Any scroll offset above zero blocks a pull down.
        return ((NestedScrollView) mRefreshableView).getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View scrollViewChild = ((NestedScrollView) mRefreshableView).getChildAt(0);
        if (null != scrollViewChild) {
            // Compares the scroll offset with the child's height minus this view's height, e.g.
            // child 1500 and view 600 is ready once scrollY reaches 900.
            return ((NestedScrollView) mRefreshableView).getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        // With no child there is nothing to scroll to the end of, so a pull up is never ready.
        return false;
    }
}
