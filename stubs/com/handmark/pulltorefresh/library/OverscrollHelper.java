// Stand-in for the PullToRefresh library (not served by any registry): turns a fling's overscroll
// at an edge of the refreshable view into a short bounce of the loading view.
package com.handmark.pulltorefresh.library;

public class OverscrollHelper {

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaY, int scrollY, boolean isTouchEvent) {
        overScrollBy(view, deltaY, scrollY, 0, isTouchEvent);
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaY, int scrollY, int scrollRange,
            boolean isTouchEvent) {
        if (isTouchEvent || view.isRefreshing() || !view.isPullToRefreshEnabled()) {
            return;
        }
        final int newY = scrollY + deltaY;
        PullToRefreshBase.Mode mode = view.getMode();
        if (newY < 0 && mode.canPullDown()) {
            view.setHeaderScroll(Math.max(newY, -view.getHeaderHeight()));
        } else if (newY > scrollRange && mode.canPullUp()) {
            view.setHeaderScroll(Math.min(newY - scrollRange, view.getFooterHeight()));
        } else if (view.getScrollY() != 0) {
            view.smoothScrollTo(0);
        }
    }
}
