package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;

/**
 * 下拉刷新布局：列表不是其直接子视图时，用 setAbsListView 指定的列表判断能否继续上滑
 */
public class NormalSwipeLayout extends BaseSwipeRefreshLayout {

    private AbsListView absListView;

    public NormalSwipeLayout(Context context) {
        super(context);
    }

    public NormalSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAbsListView(AbsListView absListView) {
        this.absListView = absListView;
    }

    /**
     * The refresh gesture starts only when the list is scrolled to its top.
     */
    @Override
    public boolean canChildScrollUp() {
        if (absListView == null) {
            return super.canChildScrollUp();
        }
        if (absListView.getChildCount() == 0) {
            return false;
        }
        return absListView.getFirstVisiblePosition() > 0
                || absListView.getChildAt(0).getTop() < absListView.getPaddingTop();
    }
}
