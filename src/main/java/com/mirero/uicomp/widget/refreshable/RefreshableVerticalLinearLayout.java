package com.mirero.uicomp.widget.refreshable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a vertical LinearLayout. Children declared inside it in a layout are
 * moved into the refreshable LinearLayout.
 */
public class RefreshableVerticalLinearLayout extends PullToRefreshBase<LinearLayout> {

    public RefreshableVerticalLinearLayout(Context context) {
        super(context);
    }

    public RefreshableVerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == mRefreshableView || child == getHeaderLayout() || child == getFooterLayout()) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            removeViewAt(i);
            mRefreshableView.addView(child, 0, new LinearLayout.LayoutParams(params));
        }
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
